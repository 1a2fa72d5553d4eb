/*
 * Shows the app's version history from a bundled XML resource as a vertical list. initView sets up
 * the RecyclerView with a 9 dp divider and fills the adapter from parseVersionXml, which turns
 * each item element into a SurveyRecord: versionName goes to name, versionCode to code, date to
 * question and detailDesc to answer. The adapter then binds those four fields to the time, count,
 * title and content views of each row.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.ActivityUpdateExpalinBinding;
import com.ixvoro.android.nearby.databinding.ItemUpdateInfoBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.my.survey.SurveyRecord;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class VersionExplainActivity extends AppCompatActivity implements BaseView {
    private ActivityUpdateExpalinBinding binding;
    /**
     * Row binder: the code is shown with a leading dash in the time view, the version name in
     * count, the date in title and the description in content; a null item leaves the row unbound.
     */
    private BindingAdapter<ItemUpdateInfoBinding, SurveyRecord> adapter = new BindingAdapter<ItemUpdateInfoBinding, SurveyRecord>(R.layout.item_update_info) {
        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(ItemUpdateInfoBinding binder, int index) {
            SurveyRecord item = (SurveyRecord) getItem(index);
            if (item == null) {
                return;
            }
            binder.time.setText("-" + item.getCode());
            binder.count.setText(item.getName());
            binder.title.setText(item.getQuestion());
            binder.content.setText(item.getAnswer());
        }
    };

    @Override
    public void initPresenter() {
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityUpdateExpalinBinding) binding;
    }

    @Override
    public void initView() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        // dpToPx converts 9 dp to pixels at this device's density for the divider spacing.
        this.binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(this, 9.0f)));
        this.adapter.replaceItems(false, parseVersionXml());
    }

    // Reads the bundled version history: one record per <item>, filled from its child tags
    private List<SurveyRecord> parseVersionXml() {
        List<SurveyRecord> surveyRecords = new ArrayList<>();
        XmlResourceParser iChannelUpgradeXML = getResources().getXml(R.xml.xml_version);
        try {
            SurveyRecord record = null;
            int eventType = iChannelUpgradeXML.getEventType();
            // The event codes are the standard XmlPullParser ones: 1 is END_DOCUMENT and ends the
            // loop, 0 is START_DOCUMENT and is skipped, and 2 (START_TAG) and 3 (END_TAG) are
            // handled below.
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        // A closing item tag appends the record built since its opening tag.
                        if (eventType == 3) {
                            String nodeName = iChannelUpgradeXML.getName();
                            if (nodeName != null && nodeName.equals("item")) {
                                surveyRecords.add(record);
                            }
                        }
                    } else {
                        String nodeName2 = iChannelUpgradeXML.getName();
                        if (nodeName2 != null && nodeName2.equals("item")) {
                            // An opening item tag starts a new record, which the child tags below
                            // fill in.
                            record = new SurveyRecord();
                        }
                        if (nodeName2 != null && nodeName2.equals("versionName")) {
                            // nextText reads the element's text and leaves the parser on that
                            // element's end tag, so the next() at the bottom of the loop moves
                            // past it and these child end tags never reach the "item" check.
                            record.setName(iChannelUpgradeXML.nextText());
                        }
                        if (nodeName2 != null && nodeName2.equals("versionCode")) {
                            record.setCode(iChannelUpgradeXML.nextText());
                        }
                        if (nodeName2 != null && nodeName2.equals("date")) {
                            record.setQuestion(iChannelUpgradeXML.nextText());
                        }
                        if (nodeName2 != null && nodeName2.equals("detailDesc")) {
                            record.setAnswer(iChannelUpgradeXML.nextText());
                        }
                    }
                }
                // For example, an item holding a versionName and a versionCode creates a record at
                // its start tag, sets name and code through nextText, and adds the record at its
                // end tag.
                eventType = iChannelUpgradeXML.next();
            }
        } catch (XmlPullParserException | IOException exception) {
            exception.printStackTrace();
        } finally {
            iChannelUpgradeXML.close();
        }
        return surveyRecords;
    }

    @Override
    public void handleActivityMessage(Activity activity, String message) {
        ActivityHelper.handleActivityMessage(this, activity, message);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public String getActivityTitle() {
        return "更新说明";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_expalin;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public String transformText(String text) {
        return ActivityHelper.transformText(this, text);
    }

    @Override
    public void onSoftEvent(boolean shown, View view) {
        ActivityHelper.onSoftEvent(this, shown, view);
    }
}
