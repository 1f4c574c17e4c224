/*
 * Shows the vigilance details of one governorate: a row per phenomenon with its icon and timeline,
 * plus text sections from the bulletin. Callers build the launch intent with the static getIntent,
 * and onCreate reads those extras, binds the views and prepares one SVG Glide request. onResume
 * binds this view to the injected presenter and asks it for data, and showVigilanceBars and
 * showVigilanceGuide, the contract's view methods, fill the screen from the results. Phenomenon
 * rows are attached asynchronously by SvgLoadListener and SvgReadyRunnable, which reach the
 * package-visible vigilanceRowsContainer. onDestroy unbinds the presenter.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldabex.inm.R;
import com.caldabex.inm.glidesvg.GlideApp;
import com.caldabex.inm.glidesvg.GlideRequest;
import com.caldabex.inm.glidesvg.SvgSoftwareLayerSetter;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class VigilanceDetailsActivity extends AppCompatActivity implements HasActivityInjector, HasSupportFragmentInjector, VigilanceDetailContract.View{
    /**
     * The two injectors and the presenter are written by AndroidInjection.inject at the start of
     * onCreate and are null before that call.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    VigilanceDetailContract.Presenter presenter;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }



    /**
     * Extra keys shared by the static getIntent, which writes them, and onCreate, which reads
     * them; changing one string changes both sides.
     */
    public static String GOVERNORATE_CODE_KEY = "governorate_code";
    public static String GOVERNORATE_ID_KEY = "governorate_id";
    public static String GOVERNORATE_NAME_KEY = "governorate_name";

     private String governorateCode;
     /**
      * Stays 0 when the launch intent has no id extra.
      */
     private int governorateID = 0;
     private String governorateName;
     /**
      * Package-visible so SvgReadyRunnable can append phenomenon rows to it.
      */
     LinearLayout vigilanceRowsContainer;
     private LinearLayout bultin_suivi_layout;

     private LinearLayout ln_vigilance_details_diffusion_text;
     private LinearLayout ln_vigilance_details_validity_text;
     private LinearLayout ln_vigilance_details_text_text;
     private LinearLayout ln_vigilance_details_degat_text;
     private LinearLayout ln_vigilance_details_guide_text;
     private LinearLayout ln_vigilance_details_analyse_text;
     /**
      * Wraps the bulletin block; showVigilanceGuide only ever makes it visible, so its starting
      * visibility comes from the layout.
      */
     private LinearLayout ln_ln_vigilance_details_diffusion_text;
     private TextView vigilance_details_diffusion_text;
     private TextView vigilance_details_validity_text;
     private TextView vigilance_details_text_text;
     private TextView vigilance_details_degat_text;
     private TextView vigilance_details_guide_text;
     private TextView vigilance_details_analyse_text;

     /**
      * Built once in onCreate and reused as the template for every icon load in showVigilanceBars,
      * so that method relies on onCreate having run.
      */
     private GlideRequest<PictureDrawable> requestBuilder;

    /**
     * Static helper, separate from the inherited no-argument getIntent(). For example,
     * getIntent(ctx, code, name, 3, date) yields an intent whose four extras onCreate reads back
     * under the keys above.
     */
    public static Intent getIntent(Context context, String code, String name, int governorateID, String updateDate){
        Intent intent = new Intent(context, VigilanceDetailsActivity.class);
        intent.putExtra(GOVERNORATE_CODE_KEY, code);
        intent.putExtra(GOVERNORATE_ID_KEY, governorateID);
        intent.putExtra(GOVERNORATE_NAME_KEY, name);
        intent.putExtra(VIGILANCE_UPDATE_DATE_KEY, updateDate);
        return intent;
    }



    private TextView vigilanceUpdateTv;
    public static String VIGILANCE_UPDATE_DATE_KEY = "update_date";

    private String vigilanceUpdateDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter and injectors are set before
        // anything in the base class, such as restored fragments, can need them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigilance_details);
        // Each extra is read only if present, so a missing one leaves its field null, or 0 for the
        // id; a missing code later makes onResume skip loading.
        if(getIntent() != null && getIntent().getExtras()!=null){
            if(getIntent().getExtras().containsKey(GOVERNORATE_ID_KEY)){
                this.governorateID = getIntent().getExtras().getInt(GOVERNORATE_ID_KEY);
            }
            if(getIntent().getExtras().containsKey(GOVERNORATE_CODE_KEY)){
                this.governorateCode = getIntent().getExtras().getString(GOVERNORATE_CODE_KEY);
            }
            if(getIntent().getExtras().containsKey(GOVERNORATE_NAME_KEY)){
                this.governorateName = getIntent().getExtras().getString(GOVERNORATE_NAME_KEY);
            }

            if(getIntent().getExtras().containsKey(VIGILANCE_UPDATE_DATE_KEY)){
                this.vigilanceUpdateDate = getIntent().getExtras().getString(VIGILANCE_UPDATE_DATE_KEY);
            }
        }
        Timber.d("governorate code:%s", governorateCode);


        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textTitle = findViewById(R.id.toolbar_title);
        vigilanceRowsContainer = findViewById(R.id.vigilance_rows_container);
        vigilanceUpdateTv = findViewById(R.id.vigilance_update_date);

        bultin_suivi_layout = findViewById(R.id.bultin_suivi_layout);


        vigilance_details_diffusion_text = findViewById(R.id.vigilance_details_diffusion_text);
        vigilance_details_validity_text = findViewById(R.id.vigilance_details_validity_text);
        vigilance_details_text_text = findViewById(R.id.vigilance_details_text_text);
        vigilance_details_degat_text = findViewById(R.id.vigilance_details_degat_text);
        vigilance_details_guide_text = findViewById(R.id.vigilance_details_guide_text);
        vigilance_details_analyse_text = findViewById(R.id.vigilance_details_analyse_text);

        ln_vigilance_details_diffusion_text = findViewById(R.id.ln_vigilance_details_diffusion_text);
        ln_vigilance_details_validity_text = findViewById(R.id.ln_vigilance_details_validity_text);
        ln_vigilance_details_text_text = findViewById(R.id.ln_vigilance_details_text_text);
        ln_vigilance_details_degat_text = findViewById(R.id.ln_vigilance_details_degat_text);
        ln_vigilance_details_guide_text = findViewById(R.id.ln_vigilance_details_guide_text);
        ln_vigilance_details_analyse_text = findViewById(R.id.ln_vigilance_details_analyse_text);
        ln_ln_vigilance_details_diffusion_text = findViewById(R.id.ln_ln_vigilance_details_diffusion_text);

        // A missing name leaves the custom title empty; the toolbar's own title is turned off
        // below so only this TextView shows one.
        textTitle.setText(governorateName);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The back arrow and its click handler are set only when the support action bar exists;
        // clicking it behaves like the system back key.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        vigilanceUpdateTv.setText(getString(R.string.update_date, vigilanceUpdateDate));

        // The request yields PictureDrawable, so the SVG icons arrive as pictures, with a
        // cross-fade; each load in showVigilanceBars builds on this template.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        Button sitmet = findViewById(R.id.btn_consult_web);

        // Opens the site in whatever app handles browsable VIEW intents, usually a browser.
        sitmet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse("http://www.meteo.tn/"));
                startActivity(i);
            }
        });
    }



    @Override
    protected void onDestroy() {
        // Unbinding first detaches this view from the presenter before the activity is torn down.
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding comes before the two requests so their results have a view to go to.
        presenter.bindView(this);
        // Both loads run again on every resume, so the data refreshes whenever the screen comes
        // back to the front. A missing or empty code skips both.
        if(governorateCode != null && governorateCode.length()>0) {
            presenter.getVigilanceDetail(governorateCode);
            presenter.getVigilanceBO();
        }
    }



    /**
     * Rebuilds the phenomenon rows by clearing the container, then making a row and a timeline for
     * each map entry. It starts an icon load whose listener attaches the row once the picture
     * arrives, so rows appear asynchronously and in load-completion order. An entry whose icon
     * fails gets no row, and each entry's list must hold at least one element, since the title and
     * icon come from its first item.
     */
    @Override
    public void showVigilanceBars(HashMap<Integer, List<VigilanceDetail>> vigilances) {
        vigilanceRowsContainer.removeAllViews();
        Date currentTime = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.FRANCE);
        for(Map.Entry<Integer, List<VigilanceDetail>> entry : vigilances.entrySet()){
            final VigilancePhenomenonRow vigilancePhenomenonRow = new VigilancePhenomenonRow(this);
            VigilancePhenomenonTimeline vigilancePhenomenonTimeline = new VigilancePhenomenonTimeline(this);
            // The timeline takes the whole list for this entry, while the title and icon below
            // come only from its first element.
            vigilancePhenomenonTimeline.initData(entry.getValue());
            final String intituleFr = entry.getValue().get(0).getPhenomene().getIntituleFr();
            // submit() starts the load with no view target, so the decoded picture reaches the
            // screen only through SvgLoadListener. For three entries, three independent loads run,
            // and the container stays empty until the first one finishes.
            requestBuilder.load(Uri.parse(entry.getValue().get(0).getPhenomene().getImage()))
                            .listener(new SvgLoadListener(this, vigilancePhenomenonRow,intituleFr, vigilancePhenomenonTimeline)).submit();
        }
    }




    /**
     * Fills the bulletin text sections from the first vigilance entry. In each section, non-empty
     * text is shown in its TextView and its wrapper made visible. Empty text hides the wrapper as
     * INVISIBLE and swaps its layout params for 0×0, since INVISIBLE alone would still reserve
     * space. A null anywhere on the way, including a null field, raises NullPointerException,
     * which each try block catches and treats like empty text. The six sections are in separate
     * try blocks, so one failing does not affect the others.
     */
    @Override
    public void showVigilanceGuide(VigilanceValidity vigilances) {



        //checking if BultinSuiv is present, then if guide_prevention_fr is present

        try {
            // The bulletin check is null-safe and only ever shows its block, never hides it. If
            // vigilances, its list or its first entry is null, the exception lands in this block's
            // catch, and the guide section is hidden too.
            if(vigilances.getVigilane().get(0).getBulletin_suivi_fr() != null
                    && !vigilances.getVigilane().get(0).getBulletin_suivi_fr().isEmpty())
            {
                ln_ln_vigilance_details_diffusion_text.setVisibility(View.VISIBLE);
            }
            if (vigilances.getVigilane().get(0).getGuide_prevention_fr().length() > 0) {
                vigilance_details_guide_text.setText(vigilances.getVigilane().get(0).getGuide_prevention_fr());
                ln_vigilance_details_guide_text.setVisibility(View.VISIBLE);
            } else {

                ln_vigilance_details_guide_text.setVisibility(View.INVISIBLE);
                ln_vigilance_details_guide_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            }
        }catch (NullPointerException e){
            ln_vigilance_details_guide_text.setVisibility(View.INVISIBLE);
            ln_vigilance_details_guide_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        //end checking



        //checking if degats_possibles_fr is present

        try {
            // Example: getDegats_possibles_fr() returning "" takes the else branch and collapses
            // the degat section; returning null throws on length(), and the catch collapses it the
            // same way.
            if(vigilances.getVigilane().get(0).getDegats_possibles_fr().length()>0)
            {
                vigilance_details_degat_text.setText(vigilances.getVigilane().get(0).getDegats_possibles_fr());
                ln_vigilance_details_degat_text.setVisibility(View.VISIBLE);
            }
            else
            {

                ln_vigilance_details_degat_text.setVisibility(View.INVISIBLE);
                ln_vigilance_details_degat_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


            }
        }catch (NullPointerException e)
        {
            ln_vigilance_details_degat_text.setVisibility(View.INVISIBLE);
            ln_vigilance_details_degat_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        //end checking


        //checking if analyse_intensite_fr is present

        try {
            if (vigilances.getVigilane().get(0).getAnalyse_intensite_fr().length() > 0) {
                vigilance_details_analyse_text.setText(vigilances.getVigilane().get(0).getAnalyse_intensite_fr());
                ln_vigilance_details_analyse_text.setVisibility(View.VISIBLE);
            } else {

                ln_vigilance_details_analyse_text.setVisibility(View.INVISIBLE);
                ln_vigilance_details_analyse_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            }
        }catch (NullPointerException e)
        {
            ln_vigilance_details_analyse_text.setVisibility(View.INVISIBLE);
            ln_vigilance_details_analyse_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }


        //end checking


        //checking if description_fr is present

        try {
            if (vigilances.getVigilane().get(0).getDescription_fr().length() > 0) {
                vigilance_details_text_text.setText(vigilances.getVigilane().get(0).getDescription_fr());
                ln_vigilance_details_text_text.setVisibility(View.VISIBLE);
            } else {

                ln_vigilance_details_text_text.setVisibility(View.INVISIBLE);
                ln_vigilance_details_text_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


            }
        }catch (NullPointerException e)
        {
            ln_vigilance_details_text_text.setVisibility(View.INVISIBLE);
            ln_vigilance_details_text_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }


        //end checking



        //checking if diffusion is present

        try {
            if (vigilances.getVigilane().get(0).getDiffusion().length() > 0) {
                vigilance_details_diffusion_text.setText(vigilances.getVigilane().get(0).getDiffusion());
                ln_vigilance_details_diffusion_text.setVisibility(View.VISIBLE);
            } else {

                ln_vigilance_details_diffusion_text.setVisibility(View.INVISIBLE);
                ln_vigilance_details_diffusion_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            }
        }catch (NullPointerException e)
        {
            ln_vigilance_details_diffusion_text.setVisibility(View.INVISIBLE);
            ln_vigilance_details_diffusion_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }


        //end checking


        //checking if validite is present

        try {
            if (vigilances.getVigilane().get(0).getValidite().length() > 0) {
                vigilance_details_validity_text.setText(vigilances.getVigilane().get(0).getValidite());
                ln_vigilance_details_validity_text.setVisibility(View.VISIBLE);
            } else {

                ln_vigilance_details_validity_text.setVisibility(View.INVISIBLE);
                ln_vigilance_details_validity_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            }
        }catch (NullPointerException e)
        {
            ln_vigilance_details_validity_text.setVisibility(View.INVISIBLE);
            ln_vigilance_details_validity_text.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }


        //end checking




    }





    /**
     * Returns the injected dispatcher for fragments hosted by this activity, as the activity
     * injector above does for activities.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
