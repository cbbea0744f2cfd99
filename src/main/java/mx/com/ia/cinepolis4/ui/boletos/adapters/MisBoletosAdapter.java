/*
 * Shows the user's purchased ticket transactions in a RecyclerView. Each row shows the movie name,
 * cinema name, booking id, a full date and a showtime, with the poster loaded by Glide. The
 * adapter keeps the caller's list itself, so getItems, removeItem and addItem all work on that one
 * list. Tapping a row hands its Transaction to the OnBoletoSelected listener.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.OnBoletoSelected;

public class MisBoletosAdapter extends RecyclerView.Adapter<MisBoletosAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, not copied. Changes made to it outside this adapter show up
     * only after a notify call.
     */
    private List<Transaction> boletosList;
    //listner de boletos seleccionado
    private OnBoletoSelected mOnBoletoSelected;



    public MisBoletosAdapter(Context context, List<Transaction> boletosList, OnBoletoSelected onBoletoSelected) {
        this.context = context;
        this.boletosList = boletosList;
        this.mOnBoletoSelected = onBoletoSelected;
    }

    @Override
    public MisBoletosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without attaching it, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mis_boletos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MisBoletosAdapter.ViewHolder holder, int position) {
        // A position outside the list makes get throw, so the list must not shrink without a
        // matching notify call.
        Transaction item = boletosList.get(position);
        // mostrar los datos de cada item

        //titulo de la pelicula
        holder.movieTitleTexView.setText(item.getMovieName());
        //nombre del cinecomplejo
        holder.complexNameTextView.setText(item.getCinemaName());
        // numero de orden
        holder.confirmationCodeTextView.setText(item.getBookingId());
        //formatear fecha
        holder.dateTextView.setText(DateUtil.getDateComingSoonComplete(item.getShowtime()));
        // Both date views are filled from the same showtime value: the line above formats it as a
        // full date, and this line formats it as a time.
        holder.tvDateTimeMovie.setText(DateUtil.getShowTime(item.getShowtime()));

        //asignar un onclick al item
        holder.itemView.setOnClickListener(view -> mOnBoletoSelected.onBoletoSelected(item));
        //asignar cover
        Glide.with(context)
                .load(item.getPoster())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.img_generico_individual)
                .override(225, 328)
                .error(R.drawable.img_generico_individual)
                .into(holder.coverImageView);
    }

    @Override
    public int getItemCount() {
        return boletosList.size();
    }


    public Transaction getItem(int position) {
        return boletosList.get(position);
    }

    public List<Transaction> getItems() {
        return boletosList;
    }

    //borra un valor
    public void removeItem(int position) {
        // Rows after the position move up by one. A position outside 0 to size minus 1 throws
        // before any notify call.
        boletosList.remove(position);
        notifyDataSetChanged();
    }

    //agrega un valor en la posicion indicada
    public void addItem(Transaction item, int position) {
        // The position may range from 0 to size inclusive. Using size appends the item at the end.
        boletosList.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Holds the six views of one row. They are filled by the binding class when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.movie_title_textview)
        TextView movieTitleTexView;
        @BindView(R.id.cover_imageview)
        ImageView coverImageView;
        @BindView(R.id.complex_name_textview)
        TextView complexNameTextView;
        @BindView(R.id.confirmation_code_textview)
        TextView confirmationCodeTextView;
        @BindView(R.id.date_textview)
        TextView dateTextView;
        @BindView(R.id.time_movie)
        TextView tvDateTimeMovie;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
