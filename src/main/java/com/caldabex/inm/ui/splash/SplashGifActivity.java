/*
 * Refuses to run on an emulator or a rooted device; otherwise it shows a full-screen splash for
 * 3.5 seconds and then opens MainActivity. onCreate checks for an emulator first and for root
 * second, and shows at most one blocking dialog. On either match no layout is set and the splash
 * thread never starts. The dialog cannot be cancelled, so its OK button is the only way out: it
 * finishes the activity and brings the home screen forward.
 */
package com.caldabex.inm.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.caldabex.inm.R;
import com.caldabex.inm.ui.main.MainActivity;
import com.nekolaboratory.EmulatorDetector;
import com.scottyab.rootbeer.RootBeer;

/**
 * Splash Screen
 *
 */
public class SplashGifActivity extends Activity {

    public boolean checkEmulatuer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The emulator check runs first, so a rooted emulator gets only the emulator message.
        if (EmulatorDetector.isEmulator(this)) {
            showAlertDialogAndExitApp("Cet appareil est un émulateur. Vous ne pouvez pas utiliser cette application.");
        } else if (new RootBeer(getBaseContext()).isRooted()) {
            showAlertDialogAndExitApp("Cet appareil est enraciné. Vous ne pouvez pas utiliser cette application.");
        } else {
            // requestWindowFeature must be called before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_splash);
            // A background thread keeps the 3500 ms sleep off the UI thread; startActivity and
            // finish are then called from this thread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(3500);
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * Shows a warning dialog with the given message; its only action closes the app.
     */
    public void showAlertDialogAndExitApp(String message) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(SplashGifActivity.this, SweetAlertDialog.WARNING_TYPE );
        alertDialog.setContentText(message);
        alertDialog.setConfirmText("OK");
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                finish();
                // Launching the home intent with NEW_TASK brings the launcher to the front instead
                // of returning to an earlier activity in this task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        // Not cancelable, so back presses and outside taps cannot dismiss the dialog and leave the
        // user on an activity with no layout.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

}
