/*
 * Robolectric tests of the flow that links an account by an emailed code. An email on step one
 * opens a code sheet, and the code leads to a data step showing the account's email and card.
 * Filling and confirming that step reaches a screen showing the formatted card. The recreation
 * test rebuilds the activity at the data step and at the last screen, and checks that the email
 * and card survive each rebuild. The last test checks that continue waits for a well-formed email.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.activities;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VinculacionActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<VinculacionActivity> linking;

    @Before
    public void setUp() {
        linking = Screen.start(VinculacionActivity.class, new Intent(CinepolisApplication.getInstance(), VinculacionActivity.class));
    }

    @Test
    public void theEmailCodeBringsTheAccountsCardToTheDataStep() {
        // On this step the email is typed into et_name.
        linking.type("et_name", "ana@example.com").click("btn_continue_step_one");
        TextView message = linking.view("tv_join_message");
        // The message view is taken before waiting; the sheet counts as open once that view is
        // shown.
        Screen.until("the code sheet", () -> message.isShown());

        linking.type("et_join_code", "246810").click("btn_join_verify");
        // The id is resolved by name so that findViewById can poll for the view; it returns null
        // until the data step is on screen.
        int card = linking.activity().getResources().getIdentifier("tv_number_card", "id", linking.activity().getPackageName());
        Screen.until("the data step", () -> linking.activity().findViewById(card) != null);

        assertEquals("ana@example.com", linking.<TextView>view("tv_email").getText().toString());
        assertEquals("1234567890123452", linking.<TextView>view("tv_number_card").getText().toString());
    }

    @Test
    public void theDataStepKeepsTheCardWhenTheScreenIsRecreated() {
        linking.type("et_name", "ana@example.com").click("btn_continue_step_one");
        TextView message = linking.view("tv_join_message");
        Screen.until("the code sheet", () -> message.isShown());
        linking.type("et_join_code", "246810").click("btn_join_verify");
        // Calling view() here only makes sure the data step is present before the activity is
        // recreated.
        linking.view("tv_number_card");

        // The activity is rebuilt through the controller, and settle gives the new instance time
        // before its views are read.
        linking.controller.recreate();
        Screen.settle(300);

        assertEquals("ana@example.com", linking.<TextView>view("tv_email").getText().toString());
        assertEquals("1234567890123452", linking.<TextView>view("tv_number_card").getText().toString());

        // The selection moves to item 1 and then to item 2, with a pause between the two changes.
        Spinner gender = linking.view("spn_gender");
        gender.setSelection(1);
        Screen.settle(100);
        gender.setSelection(2);
        // The password is typed twice with the same value, the terms switch is turned on, and the
        // step is confirmed.
        linking.type("et_postal_code", "06700").type("et_password", "Peliculas1").type("et_password_two", "Peliculas1")
                .click("switch_terms_conditions").click("btn_continue_step_three");
        linking.view("tv_club_cinepolis");
        linking.controller.recreate();
        Screen.settle(300);

        // The expected text goes through Utils.formatedTCC, so the test does not fix how the
        // number is grouped.
        assertEquals(Utils.formatedTCC("1234567890123452"), linking.<TextView>view("tv_club_cinepolis").getText().toString());
    }

    @Test
    public void continueWaitsForAWellFormedEmail() {
        // An address with no dot after the at sign keeps continue disabled.
        linking.type("et_name", "ana@example");
        assertFalse(linking.view("btn_continue_step_one").isEnabled());
        linking.type("et_name", "ana@example.com");
        assertTrue(linking.view("btn_continue_step_one").isEnabled());
    }
}
