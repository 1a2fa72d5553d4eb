/*
 * Screen for editing the server base URL. It fills a text field with the stored value from
 * SpConfig and keeps a copy of the text as it changes. The save button writes that copy back only
 * when it matches Android's web URL pattern and otherwise shows a toast.
 */
package com.ixvoro.android.nearby.base.net;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.base.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;

public class NetConfigActivity extends AppCompatActivity {

    /**
     * Holds the latest text of the field, updated after each edit, and is what the save button
     * validates.
     */
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_config);
        EditText etIp = findViewById(R.id.etIp);
        url = SpConfig.getInstance().getBaseUrl();
        etIp.setText(url);
        etIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after every change, so the save check always sees the current text.
                url = s.toString();
            }
        });
        Button btn = findViewById(R.id.btnSave);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Patterns.WEB_URL decides validity; an empty field fails the match and falls into
                // the error branch.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    // Saving does not close the screen; ApiUrls picks up the new value on its next
                    // call because it reads SpConfig each time.
                    SpConfig.getInstance().setBaseUrl(url);
                } else {
                    // Shows a short "invalid url" toast and keeps the stored value.
                    ToastUtil.showShort("非法url");
                }
            }
        });
    }
}
