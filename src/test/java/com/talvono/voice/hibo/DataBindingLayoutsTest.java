/*
 * Inflates two data-binding layouts through DataBindingUtil under a plain Application. It checks
 * that the generated Impl classes are the ones returned, and that each binding field is the very
 * view that findViewById finds under the root. The welcome test also writes through a binding
 * field, reads the text back by id, and checks that getBinding on the root returns the same
 * binding. The dialog layout belongs to the common module, so its layout and ids come from that
 * module's R.
 */
package com.talvono.voice.hibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.talvono.common.databinding.DialogNotEnoughBinding;
import com.talvono.common.databinding.DialogNotEnoughBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiWelcomeBinding;
import com.talvono.voice.hibo.databinding.ActivityHiWelcomeBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application set on the next line replaces whatever Application the manifest names, so
 * its start-up does not run for these inflation checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    /**
     * Each call builds an inflater from the current test's application, so no inflater is kept
     * between tests.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void welcomeActivityLayoutBindsItsViews() {
        // With a null parent and attach false, the layout is returned unattached and getRoot is
        // its own top view.
        ActivityHiWelcomeBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_hi_welcome, null, false);
        assertTrue(binding instanceof ActivityHiWelcomeBindingImpl);
        assertSame(binding.getRoot().findViewById(R.id.flOpenScreen), binding.flOpenScreen);
        assertSame(binding.getRoot().findViewById(R.id.ivOpenScreenBg), binding.ivOpenScreenBg);
        assertSame(binding.getRoot().findViewById(R.id.tvCpNameLeft), binding.tvCpNameLeft);
        binding.tvRichName.setText("Rich");
        // Setting text through the field and reading it back by id shows that both refer to one
        // TextView.
        assertEquals("Rich", ((TextView) binding.getRoot().findViewById(R.id.tvRichName)).getText().toString());
        // The root must be linked to this same binding, not to a second one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void notEnoughDialogLayoutBindsItsViews() {
        DialogNotEnoughBinding binding = DataBindingUtil.inflate(inflater(),
                com.talvono.common.R.layout.dialog_not_enough, null, false);
        assertTrue(binding instanceof DialogNotEnoughBindingImpl);
        assertSame(binding.getRoot().findViewById(com.talvono.common.R.id.btn_get), binding.btnGet);
        assertSame(binding.getRoot().findViewById(com.talvono.common.R.id.iv_close), binding.ivClose);
        assertSame(binding.getRoot().findViewById(com.talvono.common.R.id.tv_balance), binding.tvBalance);
        assertSame(binding.getRoot().findViewById(com.talvono.common.R.id.tv_desc), binding.tvDesc);
    }
}
