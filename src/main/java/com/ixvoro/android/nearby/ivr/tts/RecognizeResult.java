package com.ixvoro.android.nearby.ivr.tts;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One event payload of the recognizer: its error, sub error and description, and the recognised
 * text (the best result, or the first of the results).
 */
public class RecognizeResult {
    private int error;
    private int errorCode;
    private String desc;
    private String result;

    /**
     * A payload that is not JSON reads as error 5 (other client error) with the payload as
     * description.
     */
    public static RecognizeResult parseJson(String json) {
        RecognizeResult res = new RecognizeResult();
        try {
            JSONObject obj = new JSONObject(json);
            res.error = obj.optInt("error");
            res.errorCode = obj.optInt("sub_error", res.error);
            res.desc = obj.optString("desc");
            res.result = obj.optString("best_result", null);
            JSONArray results = obj.optJSONArray("results_recognition");
            if (res.result == null && results != null && results.length() > 0) {
                res.result = results.optString(0);
            }
        } catch (Exception e) {
            res.error = 5;
            res.errorCode = 5;
            res.desc = json;
        }
        return res;
    }

    public boolean hasError() {
        return error != 0;
    }

    public int getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getResult() {
        return result;
    }
}
