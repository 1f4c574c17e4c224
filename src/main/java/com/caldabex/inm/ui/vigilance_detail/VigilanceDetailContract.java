/*
 * Groups the view and presenter contracts for the vigilance detail screen: the presenter fetches
 * data and pushes it to the view through the two show methods. Model is an empty base type that
 * VigilanceDetailModel extends.
 */
package com.caldabex.inm.ui.vigilance_detail;

import com.caldabex.inm.base.BasePresenter;
import com.caldabex.inm.base.BaseView;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;
import com.caldabex.inm.ui.main.MainPresenter;

import java.util.HashMap;
import java.util.List;

public class VigilanceDetailContract {

    public interface View extends BaseView<MainPresenter> {
        /**
         * Keys are phenomenon ids, each mapped to the details that share that id, as built by
         * VigilanceDetailPresenter.getVigilanceDetail.
         */
        void showVigilanceBars(HashMap<Integer, List<VigilanceDetail>> vigilanceBars);
        void showVigilanceGuide(VigilanceValidity vigilanceBO);
    }

    public static abstract class Presenter extends BasePresenter<View> {
        public abstract void getVigilanceDetail(String department);
        public abstract void getVigilanceBO();

    }

    public static abstract class Model {
    }
}
