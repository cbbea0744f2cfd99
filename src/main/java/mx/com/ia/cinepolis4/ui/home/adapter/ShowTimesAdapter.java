/*
 * Lists the showtimes of one format as tappable rows and turns a tap into navigation toward buying
 * tickets. A tap, or the automatic open when a row matches the preselected showtime, goes through
 * callOnClick. That method checks the stored settings and the session token, then opens ticket
 * selection, offers the annual pass through dialogs, or shows a disabled-selling alert. Both
 * launch paths save the cinema to preferences and fill the intent with the same extras, built from
 * the format fields copied in the constructor. The movie object gets a trimmed format name before
 * each launch and before analytics are sent.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class ShowTimesAdapter extends RecyclerView.Adapter<ShowTimesAdapter.ViewHolder> {

    private Activity context;
    private List<ShowtimeV2> showtimes;
    private Cinema cinema;
    private Movie movie;
    private PreferencesHelper preferences;
    private String formatName;
    /**
     * Showtime to open automatically. It is nulled once its row is bound, so the auto-open does
     * not repeat when rows are rebound.
     */
    private ShowtimeV2 showtime;
    private String fullFormatName;
    private String iconFormat;
    private String languegeFunction;
    private int formatID;

    /**
     * Copies the format's name, icon, language and id up front, so every row's intent carries the
     * same format data.
     */
    public ShowTimesAdapter(Activity context, FormatShowTimesV2 formatList, Cinema cinema,
                            Movie movie, ShowtimeV2 showtime) {
        this.context = context;
        showtimes = formatList.getShowtimes();
        this.cinema = cinema;
        this.movie = movie;
        this.preferences = CinepolisApplication.getInstance().getPreferences();
        this.formatName = formatList.getNameFormat();
        this.fullFormatName = formatList.getFullName();
        this.showtime = showtime;
        this.iconFormat = formatList.getIcon();
        this.languegeFunction = formatList.getLanguage();
        this.formatID = formatList.getFormatID();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView showtime;

        public ViewHolder(View itemView) {
            super(itemView);
            showtime = (TextView) itemView.findViewById(R.id.tv_show_time);
        }
    }

    @Override
    public ShowTimesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View showTimeView;
        // Home screen hosts get their own row layout, and any other Activity gets the default one.
        if (context instanceof HomeActivityMVP) {
            showTimeView = LayoutInflater.from(context)
                    .inflate(R.layout.item_show_time_home, parent, false);
        } else {
            showTimeView = LayoutInflater.from(context)
                    .inflate(R.layout.item_show_time, parent, false);
        }
        return new ViewHolder(showTimeView);
    }

    @Override
    public void onBindViewHolder(ShowTimesAdapter.ViewHolder holder, int position) {
        ShowtimeV2 showtime = showtimes.get(position);

        holder.showtime.setText(DateUtil.getShowTime(showtime.getDatetime(), context));

        // When the preselected showtime has the same vista id as this row (compared with ==), the
        // row is opened as if tapped. The field is then nulled, so only the first matching bind
        // triggers it.
        if (this.showtime != null && showtime.getVistaId() == this.showtime.getVistaId()) {
            callOnClick(showtime);
            this.showtime = null;
        }

        // throttleFirst passes the first click and drops any others within the next 1000 ms, so a
        // double tap launches only one screen.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    callOnClick(showtime);
                }, Throwable::printStackTrace);
    }

    private void callOnClick(ShowtimeV2 showtime) {
        // Runs before the settings check, so the movie's format name is rewritten even when
        // selling is disabled or no settings are stored.
        setFullFormatNameToMovie(fullFormatName != null ? fullFormatName.trim() : null);
        ConfigurationResponse settings = preferences.getObject("Settings", ConfigurationResponse.class);
        // With no stored settings no screen or dialog opens, but the analytics event below is
        // still sent.
        if (settings != null) {
            if (settings.modules.contains(context.getString(R.string.ticket_selling))) {
                // A non-empty session token leads to the annual pass check; an empty one opens
                // ticket selection directly.
                if (!AppUtils.getInstance().getTokenSesion(context).isEmpty()) {
                    validateAnnualPass(showtime);
                } else {
                    startTicketSelection(showtime, false);
                }
            } else {
                DialogBuilder.showAlertDialogMessage(context.getString(R.string.ticket_selling_disabled),
                        context.getString(R.string.accept), context, true);
            }
        }

        // Sent after every click, and reads the format name that was set on the movie at the start
        // of this method.
        App.getInstance().getGaController().sendShowtimeSelectedData(
                AnalyticsUtils.getShowtimeSelectedData(movie, showtime.getDatetime(),
                        cinema.getName(), movie.getFormatName()));
    }

    private void validateAnnualPass(ShowtimeV2 showtime) {
        // Read before the dialog opens, so both button handlers see the same value. The
        // configuration alert clears this flag, so the alert appears at most once while the
        // preference stays false.
        boolean firstAlert = preferences.getBoolean("KEY_FIRST_ALERT_ANNUAL_PASS", true);
        if (preferences.getBoolean("KEY_USE_ANNUAL_PASS", false)) {
            DialogBuilder.showQuestionDialogPaseAnual(
                    context.getString(R.string.ticket_use_annual_pass),
                    context.getString(R.string.si_pase_anual),
                    context.getString(R.string.no_pase_anual),
                    context, false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            // When the flag is set, the annual pass screen opens only after the
                            // configuration alert is accepted.
                            if (firstAlert) {
                                showAnualPassConfigurationAlert((d, i) -> {
                                    startAddAnualPass(showtime);
                                });
                            } else {
                                startAddAnualPass(showtime);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            // Same gating as the positive branch, but it ends in regular ticket
                            // selection.
                            if (firstAlert) {
                                showAnualPassConfigurationAlert((d, i) -> {
                                    startTicketSelection(showtime, false);
                                });
                            } else {
                                startTicketSelection(showtime, false);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            startTicketSelection(showtime, false);
        }
    }

    private void showAnualPassConfigurationAlert(DialogBuilder.SimpleAlertAction simpleAlertAction) {
        // Cleared before the alert is shown, so the flag is spent even if the accept action never
        // runs.
        preferences.saveBoolean("KEY_FIRST_ALERT_ANNUAL_PASS", false);
        DialogBuilder.showAlertDialogMessageWithAction(
                context.getString(R.string.configuration_annual_pass),
                context.getString(R.string.accept),
                context, false, simpleAlertAction);
    }

    private DialogBuilder.SimpleAlertAction getNewAddAnualPassDialogAction(
            ShowtimeV2 showtime) {
        return new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                ShowTimesAdapter.this.preferences.saveBoolean("KEY_USE_ANNUAL_PASS", false);
                ShowTimesAdapter.this.startAddAnualPass(showtime);
            }
        };
    }

    private DialogBuilder.SimpleAlertAction getTicketSelectionDialogAction(
            ShowtimeV2 showtime) {
        return new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                ShowTimesAdapter.this.preferences.saveBoolean("KEY_USE_ANNUAL_PASS", false);
                ShowTimesAdapter.this.startTicketSelection(showtime, false);
            }
        };
    }

    /**
     * Every call in this class passes false for useAnualPass.
     */
    private void startTicketSelection(ShowtimeV2 showtime, boolean useAnualPass) {
        preferences.saveObject("CINEMA_SELECTED", cinema);
        Intent ticketIntent = new Intent(context, TicketsSelectActivity.class);
        setIntentExtras(ticketIntent, showtime, new ShowtimeDetails(movie, showtime, cinema));
        ticketIntent.putExtra("isBuyWithAnnualPass", useAnualPass);
        // Launched for result with TICKETS_REQUEST_CODE, so the host Activity receives the
        // outcome. The date is stored after the launch call, formatted by
        // DateUtil.getDateTimeSimple.
        context.startActivityForResult(ticketIntent, TicketsSelectActivity.TICKETS_REQUEST_CODE);
        preferences.saveString("KEY_DATE_SELECTED", DateUtil.getDateTimeSimple(showtime.getDatetime()));
    }

    /**
     * Unlike ticket selection, this opens without a request code and does not store the selected
     * date.
     */
    private void startAddAnualPass(ShowtimeV2 showtime) {
        preferences.saveObject("CINEMA_SELECTED", cinema);
        Intent anualPassIntent = new Intent(context, PaseAnualActivity.class);
        setIntentExtras(anualPassIntent, showtime, new ShowtimeDetails(movie, showtime, cinema));
        context.startActivity(anualPassIntent);
    }

    /**
     * Both launch paths share these extras, and the receiving screens look them up by these keys.
     */
    private void setIntentExtras(Intent intent, ShowtimeV2 showtime, ShowtimeDetails showtimeDetails) {
        intent.putExtra("showtime_id", showtime.getVistaId());
        intent.putExtra("cinema_id", cinema.getVistaId());
        intent.putExtra("showtime_date", showtime.getDatetime());
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("formatName", formatName);
        intent.putExtra("iconFormat", iconFormat);
        intent.putExtra("languageFunction", languegeFunction);
        intent.putExtra("scheduleId", formatID);
    }

    /**
     * Drops the last three characters and trims the rest: "4DX SUB" (7 chars) becomes substring(0,
     * 4) "4DX " and then "4DX". Names of three characters or fewer are kept whole, and null or
     * empty becomes an empty string.
     */
    private void setFullFormatNameToMovie(String fullFormatName) {
        if (fullFormatName != null && !fullFormatName.isEmpty()) {
            if (fullFormatName.length() > 3) {
                movie.setFormatName(fullFormatName.substring(0, fullFormatName.length() - 3).trim());
            } else {
                movie.setFormatName(fullFormatName);
            }
        } else {
            movie.setFormatName("");
        }
    }

    @Override
    public int getItemCount() {
        return showtimes.size();
    }
}
