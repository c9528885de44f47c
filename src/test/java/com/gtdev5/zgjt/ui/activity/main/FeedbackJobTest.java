/*
 * Walks feedback from the About screen to the submit form and back. The form is filled and
 * submitted, and it must finish. The list it was opened from must then show both the text and the
 * contact that were typed. The hint check pins the contact field's label before the field is
 * filled.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.widget.EditText;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.suggest.SuggestListActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Feedback: from About, the feedback list's form submits a feedback, and back in the list it shows.
 */
public class FeedbackJobTest extends AppTestBase {

    @Test
    public void submittedFeedbackIsListed() throws Exception {
        AboutActivity about = start(AboutActivity.class);
        click(about, R.id.tv_check_new);
        SuggestListActivity list = startNext(about, SuggestListActivity.class);
        // R.id.cl_ is the list's entry to the form, and the next started activity is expected to
        // be the form.
        click(list, R.id.cl_);
        SuggestionActivity form = startNext(list, SuggestionActivity.class);
        type(form, R.id.et_suggest_input, "希望增加夜间模式");
        assertEquals("联系方式", ((EditText) form.findViewById(R.id.et_suggest_address_input)).getHint().toString());
        type(form, R.id.et_suggest_address_input, "QQ 12345");
        click(form, R.id.bt_suggest_comit);
        assertTrue("the form did not finish", form.isFinishing());

        comeBack(list);
        shot(list, "feedback_list");
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("希望增加夜间模式") && shown.contains("QQ 12345"));
    }
}
