/*
 * Drives the Transactions tab and the New transactions list of MainActivity end to end against a
 * BackendServer held by the StandIns rule. Each test stores transactions as backend JSON, signs
 * in, opens the tab with openTransactions and then taps views as a user would. Before reading the
 * screen it waits on the backend's request log or on the stored objectives. Helpers find rows by
 * adapter position and scroll them into the list, so reads hold however many rows fit the 360 by
 * 640 dp screen.
 */
package com.dorvivia.fynch.ui.transactions;

import static com.dorvivia.fynch.ui.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.ui.login.StandIns;
import com.dorvivia.fynch.ui.dashboard.MainActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The Transactions tab of the main screen, behind the sign-in gate, with transactions the test stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TransactionFragmentTest {
    private static final String EMAIL = "tom@example.org";
    /**
     * Computed once when the class loads, in ISO yyyy-MM-dd form, the same form that the
     * transaction date field and the month request use.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Rule
    public final StandIns standIns = new StandIns();
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() {
        // Taken from the rule in setUp rather than at field initialisation, so it is the server
        // that the rule prepared for this test.
        backend = standIns.backend;
    }

    /** A transaction as the backend sends it; objective and suggestion may be null. */
    private static String transaction(String id, String date, String objective, String objectiveAuto) {
        // Builds the JSON by concatenation: a null objective or suggestion becomes a bare JSON
        // null and any other value a quoted string. The definitive date is always ten days after
        // today.
        return "{\"id\":\"" + id + "\",\"date\":\"" + date + "\",\"title\":\"Ride " + id + "\",\"amount\":4.5,"
                + "\"check_in_location\":\"Utrecht\",\"check_out_location\":\"Gouda\",\"read_only\":false,"
                + "\"definitive_date\":\"" + LocalDate.now().plusDays(10) + "\","
                + "\"objective\":" + (objective == null ? "null" : "\"" + objective + "\"") + ","
                + "\"objective_auto\":" + (objectiveAuto == null ? "null" : "\"" + objectiveAuto + "\"") + "}";
    }

    /** Signs in behind the gate with these transactions stored, and opens the Transactions tab. */
    private View openTransactions(String... transactions) throws Exception {
        // Wraps the JSON objects into one array; with no arguments the array is empty.
        backend.storeTransactionsForTest(EMAIL, "[" + String.join(",", transactions) + "]");
        signInBehindTheGate(backend, EMAIL);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tapAsUser(main.findViewById(R.id.navigation_transaction));
        // The fragment is found by the tag the tab switch gives it; requireView throws if its view
        // was not created.
        View screen = main.getSupportFragmentManager().findFragmentByTag("TransactionFragment").requireView();
        // Loading counts as done when the list has items or the empty-state layout is visible, so
        // the helper also serves stored transactions with nothing in the current month.
        waitFor(() -> list(screen).getAdapter().getItemCount() > 0 || screen.findViewById(R.id.tv_noItem_layout).isShown());
        return screen;
    }

    private static RecyclerView list(View screen) {
        return screen.findViewById(R.id.rv_transactions);
    }

    /** The row of the list's item at this position, scrolled into the list (laid out again if an answer just changed the list). */
    private static View row(View screen, int position) {
        RecyclerView.ViewHolder holder = null;
        // Scrolling only requests a layout, so the looper is advanced 20 ms per try, up to 50
        // tries, until the holder for that position is bound; if none appears, holder stays null
        // and the next line throws.
        for (int i = 0; i < 50 && holder == null; i++) {
            list(screen).scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            holder = list(screen).findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** The titles of the rows that the list shows, scrolled through in order. */
    private static List<String> titles(View screen) {
        List<String> titles = new ArrayList<>();
        // Reads every adapter position, not just the attached children, so the list may be longer
        // than the screen; titles come in the adapter's order.
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(screen, i).findViewById(R.id.tvTransactionTitle)).getText().toString());
        }
        return titles;
    }

    private static String objectiveShown(View row) {
        // The dropdown is a compound view whose label sits in its own buttonText child, so the
        // lookup goes through the dropdown first.
        return ((TextView) row.findViewById(R.id.btnObjectiveDropdown).findViewById(R.id.buttonText)).getText().toString();
    }

    /** Opens the row's objective menu and picks the item, as a user does. */
    private static void pickObjective(View row, int itemId) {
        tapAsUser(row.findViewById(R.id.btnObjectiveDropdown));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item goes straight to the listener the app registered, the same call a tap on that
        // menu item makes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> found = new ArrayList<>();
        // Collects the NumberPickers depth first in child order, the view itself before its
        // descendants, so the index follows layout order.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(pickers(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Swipes the list up, a screen at a time, until it can't scroll further. */
    private static void scrollToTheEnd(RecyclerView list) {
        // Each step scrolls by the list's own height; the 500-step cap stops a list that keeps
        // growing from looping forever.
        for (int i = 0; i < 500 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            idle();
        }
    }

    private String badge(View screen) {
        TextView badge = screen.findViewById(R.id.new_transaction_badge);
        // A hidden badge reads as an empty string, so callers can wait for a non-empty value.
        return badge.isShown() ? badge.getText().toString() : "";
    }

    @Test
    public void theMonthPickedInTheDialogListsItsTransactions() throws Exception {
        LocalDate lastYear = LocalDate.now().minusYears(1);
        // Only the transaction dated today is listed at first, since the screen starts on the
        // current month; the one from a year ago shows only after its month is picked.
        View screen = openTransactions(transaction("1", TODAY, null, null), transaction("2", lastYear.toString(), null, null));
        assertEquals(List.of("Ride 1"), titles(screen));

        tapAsUser(screen.findViewById(R.id.tv_month));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker order follows the dialog's layout: the first is the month, the second the
        // year.
        NumberPicker month = pickers(dialog.getWindow().getDecorView()).get(0);
        NumberPicker year = pickers(dialog.getWindow().getDecorView()).get(1);
        year.setValue(lastYear.getYear());
        // setValue does not notify the change listener, so the listener is called by hand with the
        // year's old value, one more than last year, and its new one; without this call the dialog
        // would not see the year change.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, lastYear.getYear() + 1, lastYear.getYear());
        // The month picker is zero based: March is value 2.
        month.setValue(lastYear.getMonthValue() - 1);
        tapAsUser(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The expected request spans the picked month from its first to its last day; for February
        // in a leap year that is day 1 to day 29.
        String request = "GET /user/transactions?since=" + lastYear.withDayOfMonth(1)
                + "&until=" + lastYear.withDayOfMonth(lastYear.lengthOfMonth());
        waitFor(() -> backend.requestsForTest().contains(request));
        settle();

        assertEquals(List.of("Ride 2"), titles(screen));
        // The pick is also saved: the preferences hold a Kotlin Pair of the year and the
        // zero-based month.
        assertEquals(new kotlin.Pair<>(lastYear.getYear(), lastYear.getMonthValue() - 1),
                TransactionUtils.INSTANCE.getSelectedMonthFromPreferences(main));
    }

    @Test
    public void theBadgeCountsTheNewTransactions() throws Exception {
        // Two of the three transactions have no objective, one of them with only a suggestion; the
        // one with an objective is not counted, so the badge shows 2.
        View screen = openTransactions(transaction("1", TODAY, null, null), transaction("2", TODAY, null, "business"),
                transaction("3", TODAY, "commute", null));
        waitFor(() -> !badge(screen).isEmpty());
        assertEquals("2", badge(screen));
    }

    @Test
    public void anObjectivePickedFromTheMenuOrAConfirmedSuggestionIsStoredAndShown() throws Exception {
        // Rows keep the stored order: position 0 has neither value, 1 a personal suggestion, 2 a
        // business objective marked read_only, and 3 a commute suggestion.
        View screen = openTransactions(transaction("1", TODAY, null, null), transaction("2", TODAY, null, "personal"),
                transaction("3", TODAY, "business", null).replace("\"read_only\":false", "\"read_only\":true"),
                transaction("4", TODAY, null, "commute"));
        // A closed transaction shows its objective, with no menu to change it.
        assertFalse(row(screen, 2).findViewById(R.id.btnObjectiveDropdown).isShown());
        // The fixed objective is shown as the localised business label, not the raw value from the
        // backend.
        assertEquals(text(R.string.business), ((TextView) row(screen, 2).findViewById(R.id.tvObjective)).getText().toString());

        // Position 0 takes an objective from the menu and position 1 confirms its suggestion; each
        // change is awaited in the backend store before the next step.
        pickObjective(row(screen, 0), R.id.menu_business);
        waitFor(() -> "business".equals(backend.transactionObjectiveForTest(EMAIL, "1")));
        tapAsUser(row(screen, 1).findViewById(R.id.confirm_button_transaction));
        waitFor(() -> "personal".equals(backend.transactionObjectiveForTest(EMAIL, "2")));
        idle();

        // Both stored values are still there afterwards, so the second change did not undo the
        // first.
        assertEquals("business", backend.transactionObjectiveForTest(EMAIL, "1"));
        assertEquals("personal", backend.transactionObjectiveForTest(EMAIL, "2"));
        assertEquals(text(R.string.business), objectiveShown(row(screen, 0)));
        assertEquals(text(R.string.personal), objectiveShown(row(screen, 1)));
        assertEquals(text(R.string.confirmed), ((TextView) row(screen, 1).findViewById(R.id.confirm_button_transaction)
                .findViewById(R.id.buttonSmallTextId)).getText().toString());

        // The confirmed row's view, reused for a row with only a suggestion, asks to confirm again.
        RecyclerView.ViewHolder reused = list(screen).findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter) list(screen).getAdapter()).onBindViewHolder(reused, 3);
        // Binding position 3 into the confirmed row's holder has to reset the button label;
        // otherwise a recycled row would carry another transaction's confirmed state.
        assertEquals(text(R.string.confirm_transaction), ((TextView) reused.itemView.findViewById(R.id.confirm_button_transaction)
                .findViewById(R.id.buttonSmallTextId)).getText().toString());
    }

    /** The New button opens the new transactions; confirming a suggestion there stores it and drops it from the list. */
    @Test
    public void theNewTransactionsListConfirmsASuggestion() throws Exception {
        // Only the two transactions without an objective are listed on the New screen; the third,
        // already set to commute, is left out.
        openTransactions(transaction("1", TODAY, null, "business"), transaction("2", TODAY, null, null),
                transaction("3", TODAY, "commute", null));
        tapAsUser(main.findViewById(R.id.new_transaction_button));
        // The New screen is the fragment placed in the root container, not the tagged Transactions
        // fragment.
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.cl_root_view).requireView();
        waitFor(() -> list(screen).getAdapter().getItemCount() == 2);
        assertEquals(List.of("Ride 1", "Ride 2"), titles(screen));

        tapAsUser(row(screen, 0).findViewById(R.id.confirm_button_transaction));
        waitFor(() -> "business".equals(backend.transactionObjectiveForTest(EMAIL, "1")));
        // Waiting for the count to drop to 1 shows that the confirmed row is removed from the list
        // after it is stored, not only changed in the backend.
        waitFor(() -> list(screen).getAdapter().getItemCount() == 1);

        assertEquals("business", backend.transactionObjectiveForTest(EMAIL, "1"));
        assertEquals(List.of("Ride 2"), titles(screen));
        // The toast text is the confirmed_as format filled with the localised objective label.
        assertEquals(main.getString(R.string.confirmed_as, text(R.string.business)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewTransactionsLoadTheNextPageOnScrollUntilTheLast() throws Exception {
        // Sixty open transactions against a page size of 50: the first page brings 50, and a
        // scroll to the end asks for cursor 50 and brings the last 10.
        String[] transactions = new String[60];
        for (int i = 0; i < 60; i++) {
            transactions[i] = transaction(String.valueOf(i + 1), TODAY, null, null);
        }
        openTransactions(transactions);
        tapAsUser(main.findViewById(R.id.new_transaction_button));
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.cl_root_view).requireView();
        RecyclerView list = list(screen);
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(50, list.getAdapter().getItemCount());

        scrollToTheEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 60);
        assertEquals(60, list.getAdapter().getItemCount());
        // Scrolling again after the last page must not request a further page; the request list
        // below checks that.
        scrollToTheEnd(list);
        settle();

        assertEquals(60, list.getAdapter().getItemCount());
        // Only requests for the New list are kept: the first page is expected twice with an empty
        // cursor, then once with cursor 50, and nothing after.
        assertEquals(List.of("GET /user/transactions/new?cursor=&size=50", "GET /user/transactions/new?cursor=&size=50",
                        "GET /user/transactions/new?cursor=50&size=50"),
                backend.requestsForTest().stream().filter(r -> r.startsWith("GET /user/transactions/new")).collect(Collectors.toList()));
    }

    @Test
    public void theBadgeCountsOneFewerAfterAnObjectiveIsSet() throws Exception {
        // Both transactions lack an objective, so the badge starts at 2.
        View screen = openTransactions(transaction("1", TODAY, null, null), transaction("2", TODAY, null, null));
        waitFor(() -> "2".equals(badge(screen)));

        pickObjective(row(screen, 0), R.id.menu_personal);
        waitFor(() -> "personal".equals(backend.transactionObjectiveForTest(EMAIL, "1")));
        // Going to the New screen and back shows the Transactions fragment again, and its badge is
        // read from the fragment found anew by its tag.
        tapAsUser(main.findViewById(R.id.new_transaction_button));
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        View again = main.getSupportFragmentManager().findFragmentByTag("TransactionFragment").requireView();
        // After one objective was set, only one transaction still lacks one, so the badge drops to
        // 1.
        waitFor(() -> "1".equals(badge(again)));

        assertEquals("1", badge(again));
    }

    @Test
    public void theInfoButtonExplainsTransactions() throws Exception {
        View screen = openTransactions(transaction("1", TODAY, null, null));
        tapAsUser(screen.findViewById(R.id.info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The info dialog is the latest dialog shown; its cancel view closes it.
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.transaction_info_title), ((TextView) dialog.findViewById(R.id.infoTitle)).getText().toString());
        assertEquals(text(R.string.transaction_info_description), ((TextView) dialog.findViewById(R.id.infoDescription)).getText().toString());

        tapAsUser(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
    }
}
