/*
 * Shows a press-to-talk voice bar just above the soft keyboard and writes recognized text into the
 * focused EditText. On every global layout pass it measures how much of the screen the keyboard
 * covers; above 100dp it positions and shows the bar and arms a touch listener that starts
 * recognition on press and stops it on release, and otherwise it hides the bar. Recognition
 * results come back to this object, which updates the text field, retries after errors and
 * forwards each event to the activity when the activity also implements RecognizeListener. The bar
 * is added to the decor view at construction and stays there until removeVoiceView is called.
 */
package com.ixvoro.android.nearby;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.ivr.asr.RecognizeListener;
import com.ixvoro.android.nearby.ivr.tts.BdAsrEngine;
import com.ixvoro.android.nearby.view.BaseView;

import dmax.dialog.SpotsDialog;

import java.lang.reflect.Field;

public class VoiceGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener,RecognizeListener {
    private Activity activity;
    private ViewGroup rootView;
    private View voiceView;
    private SpotsDialog dialog;

    /**
     * Counts consecutive recognition errors and is reset by any non-empty result.
     */
    private int errorCount = 0;
    public VoiceGlobalLayoutListener(Activity activity) {
        this.activity = activity;
        // The decor view is the window's top-level FrameLayout, which is why the bar uses
        // FrameLayout parameters.
        this.rootView = (ViewGroup) activity.getWindow().getDecorView();
        initVoiceView();
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);

        DisplayMetrics metrics = new DisplayMetrics();
        // The real metrics include the navigation bar, and the same metrics object is reused for
        // the plain reading below.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        //Real screen height (include virtual navigation bar)
        int realHeight = metrics.heightPixels;

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //screen height without virtual navigation bar
        int mex = metrics.heightPixels;

        // The difference is the navigation bar height, for example 2340 - 2210 = 130 px.
        int deltaNavHeight = realHeight - mex;

        //height covered by the soft keyboard
        int unSeenViewHeight = mex - rect.bottom;

        // A 100dp threshold tells a keyboard apart from small inset changes, for example 300 px at
        // density 3. This branch casts to BaseView without checking, so the activity has to be
        // one.
        if (unSeenViewHeight > DensityUtils.dip2px(activity, 100)) {
            ((BaseView) activity).onSoftEvent(true, voiceView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) voiceView.getLayoutParams();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            int bottomMargin;
            // Outside pan mode the bar sits above the keyboard plus the navigation bar, for
            // example 800 + 130 = 930 px. In pan mode the window is shifted, so the decor view's
            // on-screen y offset is added as well.
            if ((params.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                bottomMargin = unSeenViewHeight + deltaNavHeight;
            } else {
                int[] location = new int[2];
                rootView.getLocationOnScreen(location);
                bottomMargin = location[1] + unSeenViewHeight + deltaNavHeight;
            }
            layoutParams.bottomMargin = bottomMargin;
            voiceView.setLayoutParams(layoutParams);
            voiceView.setVisibility(View.VISIBLE);
            // Runs on every layout pass while the keyboard is up, and each call replaces the
            // previous touch listener.
            voiceView.findViewById(R.id.ivrLayout).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Without microphone permission the touch requests it with request code 19
                        // and is consumed without starting recognition.
                        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 19);
                            return true;
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        voiceView.findViewById(R.id.voiceBtn).setSelected(true);
                        // The progress dialog is shown only when the activity is not finishing and
                        // the dialog is not already showing.
                        if (!activity.isFinishing() && !dialog.isShowing()) {
                            dialog.show();
                        }
                        // The timeout is set again before each start.
                        BdAsrEngine.setTimeout(800);
                        IvrManager.getInstance().startRecognize(VoiceGlobalLayoutListener.this);
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        voiceView.findViewById(R.id.voiceBtn).setSelected(false);
                        dialog.cancel();
                        IvrManager.getInstance().stopRecognize();
                        return true;
                    }
                    // Other actions, such as moves, are not consumed.
                    return false;
                }
            });
        } else {
            voiceView.setVisibility(View.GONE);
            if (this.activity instanceof BaseView) {
                ((BaseView) this.activity).onSoftEvent(false, voiceView);
            }
        }
    }

    @Override
    public void onRecognizePrepare(boolean ready, String msg) {
        if (this.activity instanceof RecognizeListener){
            ((RecognizeListener) this.activity).onRecognizePrepare(ready, msg);
        }
    }

    @Override
    public void onRecognizeResult(int resultCode, String result) {
        // An empty result shows a toast and returns early, so the activity is not told and
        // errorCount is not reset.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showShort("识别失败");
            return;
        } else {
            Log.e("NearbyGlobalLayoutListe", "onRecognizeResult: " + result);
            errorCount = 0;
            View focusView = this.activity.getCurrentFocus();
            if (focusView instanceof EditText) {
                // appendMode decides whether the recognized text is added after the existing text
                // or replaces it, and it also needs the activity to be a BaseView.
                if (((BaseView) this.activity).appendMode()) {
                    ((EditText) focusView).append(result);
                } else {
                    ((EditText) focusView).setText(result);
                }
                EditText editText = (EditText) focusView;
                InputFilter[] filters = editText.getFilters();
                int maxLength = -1;
                if (filters != null) {
                    for (InputFilter filter : filters) {
                        if (filter instanceof InputFilter.LengthFilter) {
                            try {
                                // The limit is read from the LengthFilter's private mMax through
                                // reflection; if there are several, the last one wins, and on
                                // failure maxLength stays -1.
                                Field mField = filter.getClass().getDeclaredField("mMax");
                                mField.setAccessible(true);
                                maxLength = (int) mField.get(filter);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The caret moves to the end only when no limit was found or the text fits it, for
                // example max 10 with 8 characters puts the caret at 8.
                if (maxLength == -1 || maxLength >= editText.getText().length()) {
                    editText.setSelection(editText.getText().length());
                }
            }
        }
        if (this.activity instanceof RecognizeListener){
            ((RecognizeListener) this.activity).onRecognizeResult(resultCode,result);
        }
    }

    @Override
    public void onRecognizeError(int errCode, String errMsg) {
        ToastUtil.showShort(errMsg + "(" + errCode + ")");
        errorCount++;
        // After the increment, errors 1 to 3 restart recognition and the fourth does not, so a
        // streak gets at most three automatic retries; the activity still hears about every error.
        if (errorCount < 4) {
            IvrManager.getInstance().startRecognize(this);
        }

        if (this.activity instanceof RecognizeListener){
            ((RecognizeListener) this.activity).onRecognizeError(errCode,errMsg);
        }
    }

    @Override
    public void onRecognizePartial(String text) {
        if (this.activity instanceof RecognizeListener){
            ((RecognizeListener) this.activity).onRecognizePartial(text);
        }
    }

    @Override
    public void onExit() {
        if (this.activity instanceof RecognizeListener){
            ((RecognizeListener) this.activity).onExit();
        }
    }

    @Override
    public void onVolumeChange(int vol) {
        if (this.activity instanceof RecognizeListener){
            ((RecognizeListener) this.activity).onVolumeChange(vol);
        }
    }

    private void initVoiceView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                , Gravity.BOTTOM);
        // Inflated without a parent, so the layout parameters are the ones given to addView.
        // Gravity.BOTTOM pins the bar to the bottom, and the bottom margin later lifts it above
        // the keyboard.
        voiceView = LayoutInflater.from(activity).inflate(R.layout.view_voice, null);
        voiceView.setVisibility(View.GONE);
        rootView.addView(voiceView, layoutParams);
        // A single dialog is created per listener and reused for every press.
        dialog = new SpotsDialog(activity, "正在识别语音");
    }

    public void removeVoiceView() {
        // This only detaches the bar; the layout listener has to be unregistered separately, as
        // the pause callback does.
        rootView.removeView(voiceView);
    }

}
