/*
 * Binds a list of wallet transactions to recycler rows. Each row shows the action, the cinema
 * text, the date with its month name and the credits. filterRecylerData swaps in a new filtered
 * list and asks for a redraw, and getItemCount and onBindViewHolder both read whichever list is
 * current.
 */
package com.ia.cinepolis.android.smartphone.adapters;

import air.Cinepolis.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.widgets.CinepolisTextView;

import java.util.ArrayList;

/**
 * Adaptador para la informacion de las ID
 */

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {

    /**
     * Rows are read from this list; filtering replaces it rather than editing it in place.
     */
    private ArrayList<ResponseWalletDetails.Transaction> mTransactions;
    private Context mContext;

    public TransactionsAdapter(ArrayList<ResponseWalletDetails.Transaction> transactions,
                               Context context) {
        mTransactions = transactions;
        mContext = context;
    }

    @Override
    public TransactionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // The parent is passed so its layout params apply, while attachToRoot false leaves
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cinecash, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResponseWalletDetails.Transaction transaction = mTransactions.get(position);
        holder.typeTransaction.setText(transaction.getAction());
        holder.concept.setText(reemplaceCharacters(transaction.getCinema()));
        holder.date.setText(transaction.getDateWithMonth());
        holder.credits.setText("" + transaction.getCredits());
    }

    /**
     * Returns the text with every occurrence of the fixed two-character sequence replaced by é;
     * other text is unchanged.
     */
    private String reemplaceCharacters(String text) {
        text = text.replace("Ã©", "é");

        return text;
    }

    /**
     * Encargado de hacer el filtrado de las transferencias
     *
     * @param transactions
     */
    public void filterRecylerData(ArrayList<ResponseWalletDetails.Transaction> transactions,
                                  int idFilter) {
        // An idFilter of 0 keeps every entry; otherwise only entries whose getIdConcept equals
        // idFilter stay, e.g. 3 keeps only concept-3 entries. The argument, not the current list,
        // is the source, so filters do not stack.
        ArrayList<ResponseWalletDetails.Transaction> newList = new ArrayList<>();
        for (ResponseWalletDetails.Transaction newTransaction : transactions) {
            if (newTransaction.getIdConcept() == idFilter || idFilter == 0) {
                newList.add(newTransaction);
            }
        }
        mTransactions = newList;
        // A full-data notification makes every visible row rebind from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CinepolisTextView typeTransaction;
        private CinepolisTextView concept;
        private CinepolisTextView date;
        private CinepolisTextView credits;

        /**
         * The four text views are looked up once per row, so binding only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            typeTransaction = (CinepolisTextView) itemView.findViewById(R.id.tipo_transaccion);
            concept = (CinepolisTextView) itemView.findViewById(R.id.descripcion);
            date = (CinepolisTextView) itemView.findViewById(R.id.fecha_transaccion);
            credits = (CinepolisTextView) itemView.findViewById(R.id.creditos);
        }
    }
}
