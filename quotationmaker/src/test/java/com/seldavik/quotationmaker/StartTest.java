/*
 * Each test starts the app from its launcher and follows the screens it opens: the intro, then
 * settings, then the dashboard. The intro and settings write the preference flags that send later
 * starts straight to the dashboard, which the second test checks by starting again. The drawer
 * test opens the menu by clicking the toolbar's second child.
 */
package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.setting.SettingActivity;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment;
import com.seldavik.quotationmaker.ui.fragment.previousquotation.PreviousQuotationFragment;

import org.junit.Test;

/**
 * The start: the launcher, the first-run intro and settings. Its first test is the README's start
 * command: it prints what the first screen shows.
 */
public class StartTest extends AppTest {

    @Test
    public void firstRunOpensTheIntro() {
        Activity activity = start();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        // Every text on the first screen prints on its own line, with newlines inside a text
        // turned into spaces.
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        assertEquals("IntroActivity", activity.getClass().getSimpleName());
    }

    @Test
    public void introThenSettingsLeadToTheDashboard() {
        Activity intro = start();
        click(intro.findViewById(R.id.tv_skip));
        // Skip jumps to the last intro page, where the get-started button is. Pressing that button
        // records isIntroOpnend.
        click(intro.findViewById(R.id.btn_get_started));
        assertTrue(prefs.getBoolean("isIntroOpnend", false));
        Activity settings = follow(shadowOf(intro).getNextStartedActivity());
        assertTrue(settings instanceof SettingActivity);

        // a blank currency is refused
        click(settings.findViewById(R.id.submitBtn));
        assertEquals(settings.getString(R.string.Language_Snack_Validate_Currency),
                ((TextView) dialog().findViewById(R.id.alertTextView)).getText().toString());
        // The refusal leaves the first-time flag unset.
        assertFalse(prefs.getBoolean("setting_screen_first_time_key", false));

        ((RadioButton) settings.findViewById(R.id.radioHindi)).setChecked(true);
        ((TextView) settings.findViewById(R.id.editTextCurrency)).setText(" usd ");
        click(settings.findViewById(R.id.submitBtn));
        assertEquals("USD", prefs.getString("currency_key", ""));
        assertEquals("hindi", prefs.getString("language_key", ""));
        assertTrue(follow(shadowOf(settings).getNextStartedActivity()) instanceof DashBoardActivity);

        // later starts go straight to the dashboard
        assertTrue(start() instanceof DashBoardActivity);
    }

    @Test
    public void dashboardDrawerAndHomeCardsOpenTheirScreens() {
        DashBoardActivity dashboard = dashboard();
        // The make-quotation card swaps the container's fragment for the new-quotation screen.
        click(dashboard.findViewById(R.id.makeQuotationCardId));
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewQuotationFragment);

        View menu = dashboard.findViewById(R.id.list);
        assertFalse(menu.isShown());
        // The toolbar's second child is the button that opens the drawer list.
        click(((Toolbar) dashboard.findViewById(R.id.toolbar)).getChildAt(1));
        assertTrue(menu.isShown());
        // The drawer rows are read from the list's parent, and each row's index matches a POS_
        // constant of the dashboard.
        RecyclerView list = rows((View) menu.getParent(), R.id.list);
        click(list.getChildAt(DashBoardActivity.POS_PREVIOUS_QUOTATION));
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PreviousQuotationFragment);
        // Choosing an entry also closes the drawer.
        assertFalse(menu.isShown());

        click(rows((View) menu.getParent(), R.id.list).getChildAt(DashBoardActivity.POS_EXIT));
        assertTrue(dashboard.isFinishing());
    }
}
