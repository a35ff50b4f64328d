/*
 * Connects a LiveCreateActivity instance to the views of its inflated layout and later detaches
 * them. bind looks up each required view in the source by resource id. Where the field is not a
 * plain View it casts the view to the field's type, then stores it in the target field. For
 * clickable ids it also attaches a listener object built from this binder and the target. unbind
 * is meant to run after bind: it clears the fields bind assigned, so the activity stops holding
 * view references, while the listeners stay on the views.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Typed on T so one binder serves LiveCreateActivity or a subclass of it. Fields are written
 * directly, so the activity must keep them non-private.
 */
public class LiveCreateActivity$$ViewBinder<T extends LiveCreateActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so the listener goes onto
        // the same object that was just stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // Each clickable id gets its own listener instance, and each instance receives both this
        // binder and the target.
        view.setOnClickListener(new LiveCreateClickFive(this , target));

        // Entries without an "and method" label only get a field value and no listener, so this
        // binder gives taps on them no handler.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
        target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.btnTxRight = finder.castView(finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'");
        // ButterKnife.bind in the activity's onCreate runs this method before initUI, so every
        // field assigned here is non-null by the time initUI configures it.
        view = finder.findRequiredView(source, R.id.layout_cover, "field 'mLayoutCover' and method 'onClick'");
        // mLayoutCover, mTitleView, mNoticeView, mFloatBackView and mLayoutCheckbox are declared
        // as View, so they are stored without going through castView.
        target.mLayoutCover = view;
        view.setOnClickListener(new LiveCreateClickSix(this , target));
        target.ivCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.toggleButton_message_notification, "field 'toggleButtonMessageNotification' and method 'onClick'");
        target.toggleButtonMessageNotification = finder.castView(view, R.id.toggleButton_message_notification, "field 'toggleButtonMessageNotification'");
        view.setOnClickListener(new LiveCreateClickSeven(this , target));
        view = finder.findRequiredView(source, R.id.mBtnCreate, "field 'mBtnCreate' and method 'onClick'");
        target.mBtnCreate = finder.castView(view, R.id.mBtnCreate, "field 'mBtnCreate'");
        view.setOnClickListener(new LiveCreateClickEight(this , target));
        target.createLiveEditText = finder.castView(finder.findRequiredView(source, R.id.createLiveEditText, "field 'createLiveEditText'"), R.id.createLiveEditText, "field 'createLiveEditText'");
        target.createLiveLongestTextView = finder.castView(finder.findRequiredView(source, R.id.createLiveLongestTextView, "field 'createLiveLongestTextView'"), R.id.createLiveLongestTextView, "field 'createLiveLongestTextView'");
        view = finder.findRequiredView(source, R.id.createClassificationLive, "field 'createClassificationLive' and method 'onClick'");
        target.createClassificationLive = finder.castView(view, R.id.createClassificationLive, "field 'createClassificationLive'");
        view.setOnClickListener(new LiveCreateClickListenerA(this , target));
        view = finder.findRequiredView(source, R.id.createSessionLive, "field 'createSessionLive' and method 'onClick'");
        target.createSessionLive = finder.castView(view, R.id.createSessionLive, "field 'createSessionLive'");
        view.setOnClickListener(new LiveCreateClickListenerB(this , target));
        view = finder.findRequiredView(source, R.id.createClassificationCreditCard, "field 'createClassificationCreditCard' and method 'onClick'");
        target.createClassificationCreditCard = finder.castView(view, R.id.createClassificationCreditCard, "field 'createClassificationCreditCard'");
        view.setOnClickListener(new LiveCreateClickListenerC(this , target));
        view = finder.findRequiredView(source, R.id.createClassificationCreditClarity, "field 'createClassificationCreditClarity' and method 'onClick'");
        target.createClassificationCreditClarity = finder.castView(view, R.id.createClassificationCreditClarity, "field 'createClassificationCreditClarity'");
        view.setOnClickListener(new LiveCreateClickListenerD(this , target));
        target.createClassificationSet = finder.castView(finder.findRequiredView(source, R.id.createClassificationSet, "field 'createClassificationSet'"), R.id.createClassificationSet, "field 'createClassificationSet'");
        view = finder.findRequiredView(source, R.id.release_notice, "field 'releaseNotice' and method 'onClick'");
        target.releaseNotice = finder.castView(view, R.id.release_notice, "field 'releaseNotice'");
        view.setOnClickListener(new LiveCreateClickListenerE(this , target));
        view = finder.findRequiredView(source, R.id.tv_release_notice, "field 'mTvReleaseNotice' and method 'onClick'");
        target.mTvReleaseNotice = finder.castView(view, R.id.tv_release_notice, "field 'mTvReleaseNotice'");
        view.setOnClickListener(new LiveCreateClickListener(this , target));
        view = finder.findRequiredView(source, R.id.is_release_notice, "field 'isReleaseNotice' and method 'onClick'");
        target.isReleaseNotice = finder.castView(view, R.id.is_release_notice, "field 'isReleaseNotice'");
        view.setOnClickListener(new LiveCreateFirstClickListener(this , target));
        view = finder.findRequiredView(source, R.id.tv_is_release_notice, "field 'mTvIsReleaseNotice' and method 'onClick'");
        target.mTvIsReleaseNotice = finder.castView(view, R.id.tv_is_release_notice, "field 'mTvIsReleaseNotice'");
        view.setOnClickListener(new LiveCreateSecondClickListener(this , target));
        target.creditClarityFrameLayout = finder.castView(finder.findRequiredView(source, R.id.createClassificationCreditClarityFrameLayout, "field 'creditClarityFrameLayout'"), R.id.createClassificationCreditClarityFrameLayout, "field 'creditClarityFrameLayout'");
        target.setTimeFrameLayout = finder.castView(finder.findRequiredView(source, R.id.createClassificationSetTimeFrameLayout, "field 'setTimeFrameLayout'"), R.id.createClassificationSetTimeFrameLayout, "field 'setTimeFrameLayout'");
        target.createClassificationInstructions = finder.castView(finder.findRequiredView(source, R.id.createClassificationInstructions, "field 'createClassificationInstructions'"), R.id.createClassificationInstructions, "field 'createClassificationInstructions'");
        view = finder.findRequiredView(source, R.id.createClassificationSetTime, "field 'createClassificationSetTime' and method 'onClick'");
        target.createClassificationSetTime = finder.castView(view, R.id.createClassificationSetTime, "field 'createClassificationSetTime'");
        view.setOnClickListener(new LiveCreateThirdClickListener(this , target));
        // findRequiredView alone is enough here because the field type is View.
        target.mTitleView = finder.findRequiredView(source, R.id.icTitle, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.tv_select_goods, "field 'tv_select_goods' and method 'onClick'");
        target.tv_select_goods = finder.castView(view, R.id.tv_select_goods, "field 'tv_select_goods'");
        view.setOnClickListener(new LiveCreateFourthClickListener(this , target));
        target.mNoticeView = finder.findRequiredView(source, R.id.mNoticeView, "field 'mNoticeView'");
        view = finder.findRequiredView(source, R.id.mFloatBackView, "field 'mFloatBackView' and method 'onClick'");
        target.mFloatBackView = view;
        view.setOnClickListener(new LiveCreateClickOne(this , target));
        target.mTvPreviewEffect = finder.castView(finder.findRequiredView(source, R.id.tv_preview_effect, "field 'mTvPreviewEffect'"), R.id.tv_preview_effect, "field 'mTvPreviewEffect'");
        target.mLiveNoticeView = finder.castView(finder.findRequiredView(source, R.id.mLiveNoticeView, "field 'mLiveNoticeView'"), R.id.mLiveNoticeView, "field 'mLiveNoticeView'");
        target.mTvTimeLimit = finder.castView(finder.findRequiredView(source, R.id.mTvTimeLimit, "field 'mTvTimeLimit'"), R.id.mTvTimeLimit, "field 'mTvTimeLimit'");
        view = finder.findRequiredView(source, R.id.mTvNoticeHint, "field 'mTvNoticeHint' and method 'onClick'");
        target.mTvNoticeHint = finder.castView(view, R.id.mTvNoticeHint, "field 'mTvNoticeHint'");
        view.setOnClickListener(new LiveCreateClickTwo(this , target));
        target.mLayoutCheckbox = finder.findRequiredView(source, R.id.layout_checkbox, "field 'mLayoutCheckbox'");
        view = finder.findRequiredView(source, R.id.goLiveShows, "field 'goLiveShows' and method 'onClick'");
        target.goLiveShows = finder.castView(view, R.id.goLiveShows, "field 'goLiveShows'");
        view.setOnClickListener(new LiveCreateClickThree(this , target));
        // This id gets a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.createClassificationPreviewMap, "method 'onClick'");
        view.setOnClickListener(new LiveCreateClickFour(this , target));
    }

    @Override
    public void unbind(T target) {
        // Once this runs, every bound field reads null, so the activity must not touch its views
        // after unbinding; the listeners set in bind are not removed.
        target.backBtn = null;
        target.mTvTitle = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.mLayoutCover = null;
        target.ivCover = null;
        target.toggleButtonMessageNotification = null;
        target.mBtnCreate = null;
        target.createLiveEditText = null;
        target.createLiveLongestTextView = null;
        target.createClassificationLive = null;
        target.createSessionLive = null;
        target.createClassificationCreditCard = null;
        target.createClassificationCreditClarity = null;
        target.createClassificationSet = null;
        target.releaseNotice = null;
        target.mTvReleaseNotice = null;
        target.isReleaseNotice = null;
        target.mTvIsReleaseNotice = null;
        target.creditClarityFrameLayout = null;
        target.setTimeFrameLayout = null;
        target.createClassificationInstructions = null;
        target.createClassificationSetTime = null;
        target.mTitleView = null;
        target.tv_select_goods = null;
        target.mNoticeView = null;
        target.mFloatBackView = null;
        target.mTvPreviewEffect = null;
        target.mLiveNoticeView = null;
        target.mTvTimeLimit = null;
        target.mTvNoticeHint = null;
        target.mLayoutCheckbox = null;
        target.goLiveShows = null;
    }
}
