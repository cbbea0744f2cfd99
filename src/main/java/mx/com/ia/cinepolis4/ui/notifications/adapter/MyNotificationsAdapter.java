/*
 * Shows notifications in a RecyclerView, one card per MyNotificationModel, keeping a reference to
 * the list it is given rather than a copy. Binding parses each stored date into a spelled-out day
 * line and a 12-hour time line, and colours the title by read state. Item clicks pass the bound
 * notification id to a single static ClickListener. removeItem and setRefreshData change the list
 * in place and then redraw all rows.
 */
package mx.com.ia.cinepolis4.ui.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.notifications.models.MyNotificationModel;

public class MyNotificationsAdapter extends RecyclerView.Adapter<MyNotificationsAdapter.MyNotificationsViewHolder>
{
    /**
     * The list passed to the constructor, not a copy, so changes the caller makes to it show up
     * here after the next notify call.
     */
    private ArrayList<MyNotificationModel> models;
    private Context context;

    public MyNotificationsAdapter(ArrayList<MyNotificationModel> models, Context context)
    {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public MyNotificationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new MyNotificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyNotificationsViewHolder holder, int position)
    {
        MyNotificationModel model = models.get(position);

        try
        {
            // Expects "dd-MM-yyyy HH:mm"; if the text does not match, the catch shows the raw text
            // as the date and leaves the time empty.
            Date parsedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(model.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            holder.fecha.setText(getFormatDate(calendar));
            holder.hora.setText(getFormatHour(calendar));
        }
        catch (ParseException e)
        {
            holder.fecha.setText(model.getDate().toString());
            holder.hora.setText("");
        }

        holder.titulo.setText(model.getTitle());
        holder.contenido.setText(model.getBody());
        // Saved on the holder so a click reports the id of the notification bound most recently.
        holder.id = model.getId();

        // Both branches set both text and background colour, so a recycled row never keeps the
        // colours of the item it showed before. Unread rows get white text on the notification
        // colour; read rows swap to notification-coloured text on the normal background.
        if (!model.isRead())
        {
            holder.titulo.setTextColor(context.getResources().getColor(R.color.white_solid));
            holder.titulo.setBackgroundColor(context.getResources().getColor(R.color.color_notification));
        }
        else
        {
            holder.titulo.setTextColor(context.getResources().getColor(R.color.color_notification));
            holder.titulo.setBackgroundColor(context.getResources().getColor(R.color.bg_normal_notification));
        }
    }

    /**
     * Looks up its child views once, when it is created, and makes the whole row clickable; the id
     * starts empty until a row is bound.
     */
    public static class MyNotificationsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fecha, titulo, contenido, hora;
        LinearLayout cardContainer;
        String id;
        CardView cardView;

        public MyNotificationsViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            fecha = itemView.findViewById(R.id.fecha);
            titulo = itemView.findViewById(R.id.titulo);
            contenido = itemView.findViewById(R.id.contenido);
            cardContainer = itemView.findViewById(R.id.cardContainerNotification);
            hora = itemView.findViewById(R.id.horaNotifications);
            cardView = itemView.findViewById(R.id.cardViewNotification);
            id = "";
        }

        @Override
        public void onClick(View v)
        {
            // Uses the static listener, so setOnItemClickListener must be called before any row
            // can be tapped.
            clickListener.onItemClick(id);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Static, so every adapter instance shares one listener and the last one set wins.
     */
    private static ClickListener clickListener;
    public void setOnItemClickListener(ClickListener clicklistener){

        MyNotificationsAdapter.clickListener = clicklistener;
    }

    public interface ClickListener{
        void onItemClick(String id);
    }

    public void removeItem(int position) {
        models.remove(position);
        // Redraws every row instead of animating the single removal.
        notifyDataSetChanged();
    }

    public void setRefreshData(ArrayList<MyNotificationModel> listNotification) {
        // Empties the shared list and refills it in place, so the caller's reference to that list
        // stays valid.
        models.clear();
        models.addAll(listNotification);
        notifyDataSetChanged();
    }

    //region PRIVATES

    private String getMonthForInt(int num) {
        // Returned when num is outside 0 to 11; otherwise the month name comes from the default
        // locale's DateFormatSymbols.
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11 ) {
            month = months[num];
        }
        return month;
    }

    private String getFormatHour(Calendar calendar)
    {
        // Calendar.HOUR counts 0 to 11, so midnight and noon read as 0 and are turned into 12
        // below. Example: 13:05 gives HOUR 1 and MINUTE 5, which become "01:05 p.m."; 00:30 gives
        // "00", which becomes "12:30 a.m.".
        String amPm = calendar.get(Calendar.AM_PM) == 0 ? "a.m." : "p.m.";
        String hour = calendar.get(Calendar.HOUR) + "";
        String minute = calendar.get(Calendar.MINUTE) + "";
        hour = (hour.length() == 1) ? "0" + hour : hour;
        minute = (minute.length() == 1) ? "0" + minute : minute;
        hour = hour.equals("00") ? "12" : hour;

        return hour.concat(":").concat(minute).concat(" " + amPm);
    }

    private String getFormatDate(Calendar calendar){

        // The weekday name is in the default locale; its first letter is made upper case, giving
        // "Weekday, day de month de year", for example "Lunes, 3 de marzo de …".
        DateFormat dateFormat = new SimpleDateFormat("EEEE");
        String dayOfTheWeek = dateFormat.format(calendar.getTime());

        return dayOfTheWeek.substring(0,1).toUpperCase() + dayOfTheWeek.substring(1) + ", " +
                calendar.get(Calendar.DAY_OF_MONTH) + " de " +
                getMonthForInt(calendar.get(Calendar.MONTH)) + " de " +
                calendar.get(Calendar.YEAR);
    }

    //endregion
}
