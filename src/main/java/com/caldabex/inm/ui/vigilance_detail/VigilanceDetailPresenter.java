/*
 * Loads vigilance data for the detail screen through VigilanceManager and hands it to the attached
 * view. getVigilanceBO fetches validity data and passes it unchanged to showVigilanceGuide.
 * getVigilanceDetail fetches the details for one department, groups them by phenomenon id and
 * passes the map to showVigilanceBars. Both results arrive through RestApiCallback, and the view
 * is touched only from ok and only while isViewAttached returns true.
 */
package com.caldabex.inm.ui.vigilance_detail;

import com.caldabex.inm.managers.user.UserManager;
import com.caldabex.inm.managers.vigilance.VigilanceManager;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;
import com.caldabex.inm.ui.main.MainModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class VigilanceDetailPresenter extends VigilanceDetailContract.Presenter {

    @Inject MainModel model;
    @Inject UserManager userManager;
    @Inject VigilanceManager vigilanceManager;

    @Inject
    public VigilanceDetailPresenter() {

    }

    @Override
    public void getVigilanceBO() {
        vigilanceManager.fetchVigilanceValidity(new RestApiCallback<VigilanceValidity>() {
            @Override
            public void ok(VigilanceValidity vigilanceBO) {
                System.out.println(vigilanceBO);

                // The request may finish after the view has detached, in which case the result is
                // dropped.
                if (isViewAttached()) {
                    getView().showVigilanceGuide(vigilanceBO);
                }
            }

            @Override
            public void failure(String error) {

            }

            @Override
            public void nok(int code, String error) {

            }
        });
    }

    @Override
    public void getVigilanceDetail(String department) {
        // fetchVigilanceDetail takes the callback first and the department second.
        vigilanceManager.fetchVigilanceDetail(new RestApiCallback<List<VigilanceDetail>>() {
            @Override
            public void ok(List<VigilanceDetail> vigilanceDetails) {
                Timber.d("vigilavce response size:%s", vigilanceDetails.size());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE);
                String actualDate = format.format(new Date());

                // Group the details by phenomenon id
                HashMap<Integer, List<VigilanceDetail>> vigilanceBars = new HashMap<>();

                for (VigilanceDetail detail : vigilanceDetails) {
                   // getDate must have at least 10 characters; a shorter value throws
                   // StringIndexOutOfBoundsException, and the view is not updated for this
                   // response.
                   String dateTimeStr = detail.getDate().substring(0, 10) + " " +detail.getHeure() + ":00";
                   int type = detail.getPhenomene().getId();
                   // Example: details with phenomenon ids 3, 3, 5 in that order give {3=[first,
                   // second], 5=[third]}. Each list keeps response order, but the HashMap itself
                   // has no key order.
                   if (!vigilanceBars.containsKey(type)) {
                     List<VigilanceDetail> res = new ArrayList<>();
                     vigilanceBars.put(type, res);

                     res.add(detail);
                   } else {
                       vigilanceBars.get(type).add(detail);
                   }
                }
                // An empty response still reaches the view, as an empty map.
                if (isViewAttached()) {
                    getView().showVigilanceBars(vigilanceBars);
                    Timber.d("map size :%s", vigilanceBars.size());
                }
            }

            @Override
            public void failure(String error) {

            }

            @Override
            public void nok(int code, String error) {

            }
        }, department);
    }
}
