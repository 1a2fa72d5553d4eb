// Stand-in for the Baidu speech SDK (com.baidu.speech): a recognizer that returns the text handed to it, no server.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "asr" recognizer hears the text of the system property {@code baidu.speech.text}, read when
 * "asr.start" is sent. It then reports, on the main thread and in the SDK's event names and JSON
 * shapes: asr.ready, asr.partial with the text as final result, asr.finish with error 0 and
 * asr.exit. With the property empty or unset it reports asr.finish with error 6 (no speech
 * input) and asr.exit. "asr.cancel" drops the pending events and reports asr.exit; "asr.stop" and
 * "asr.kws.load" need no work here.
 */
public class EventManagerFactory {
    public static final String TEXT_PROPERTY = "baidu.speech.text";

    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("no event manager " + name);
        }
        return new Recognizer();
    }

    private static class Recognizer implements EventManager {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                String text = System.getProperty(TEXT_PROPERTY, "");
                post("asr.ready", "{}");
                try {
                    if (text.isEmpty()) {
                        post("asr.finish", new JSONObject().put("error", 6).put("sub_error", 6101)
                                .put("desc", "No speech input").toString());
                    } else {
                        JSONArray results = new JSONArray().put(text);
                        post("asr.partial", new JSONObject().put("results_recognition", results)
                                .put("best_result", text).put("result_type", "final_result").put("error", 0).toString());
                        post("asr.finish", new JSONObject().put("error", 0).put("desc", "Speech Recognize success.").toString());
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                post("asr.exit", "{}");
            } else if ("asr.cancel".equals(name)) {
                handler.removeCallbacksAndMessages(null);
                post("asr.exit", "{}");
            }
        }

        private void post(String name, String params) {
            handler.post(() -> {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onEvent(name, params, null, 0, 0);
                }
            });
        }
    }
}
