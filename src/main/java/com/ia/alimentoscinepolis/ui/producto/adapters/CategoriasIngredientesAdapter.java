/*
 * Renders ingredient categories, each as a title plus a nested three-column grid of ingredients,
 * and applies each tap from the nested IngredienteAdapter to the matching category's selected
 * list. Taps come back through onIngredienteSelected, which adds or removes the ingredient within
 * the category's limit and reports the selected count and a per-category price list to the
 * listener. For popcorn ("palomita") categories, the selection is also drawn in a shared strip of
 * four "canasta" boxes; each box shows an icon and an X, and clicking a box removes that
 * ingredient. setListener must run before any selection or size change, because the listener is
 * called without a null check.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.RouteBD;
import mx.com.ia.cinepolis.core.models.Tamanio;
import mx.com.ia.cinepolis.core.utils.DensityUtils;

public class CategoriasIngredientesAdapter extends RecyclerView.Adapter<CategoriasIngredientesAdapter.ViewHolder>
        implements IngredienteAdapter.IngredienteSelectedListener  {

    /**
     * Cap used for take-away popcorn sizes, both as the selection limit and as the number shown in
     * the title.
     */
    private static final int MAX_INGREDIENTES_PALOMITAS_LLEVAR = 4;

    private static final String TAG = "CategoriasIngredientesA";

    //cajas de la canasta, compartidas por todos los ViewHolder
    static List<LinearLayout> canastaList;

    private Context context;
    /**
     * The constructor stores the caller's list itself, so setCategorias clears and refills that
     * same list in place.
     */
    private List<CategoriaIngrediente> items = new ArrayList<>();
    private List<RouteBD> routes = new ArrayList<>();
    private Tamanio tamanio;
    /**
     * Holds one ingredient per category id, the last one tapped, and is sent whole to the listener
     * to recompute the price.
     */
    private List<Ingrediente> allSelectedIngredients = new ArrayList<>();

    //Variable para saber si es la primera ejecución y seleccionar solo los default
    private boolean isFirstRun = true;
    /**
     * While true, the next bind of a popcorn category resets its selection to the default. It
     * starts true so the first display does this, and setIdTamanioSeleccionado sets it again.
     */
    private boolean changeTamanio = true;
    /**
     * Starts true so the first size change skips clearing the mix selection; every later size
     * change clears it.
     */
    private boolean isReady = true;
    private boolean multipleIngredients = true;

    /**
     * 0 means no limit in onIngredienteSelected. It is set when a popcorn category is bound after
     * a size change: 4 for take-away, otherwise 2.
     */
    int maxSelectedIngredients = 0;

    private CategoriaIngredienteUpdateListener listener;


    public CategoriasIngredientesAdapter(Context context, List<CategoriaIngrediente> items, List<RouteBD> rBD) {
        this.context = context;
        this.items = items;
        this.routes = rBD;
    }

    public void setListener(CategoriaIngredienteUpdateListener listener) {
        this.listener = listener;
    }


    /**
     * Clears the mix selection against the new size first, then flags the reset so the rebind
     * picks the default ingredient again.
     */
    public void setIdTamanioSeleccionado(Tamanio tamanioSeleccionado) {
        this.tamanio = tamanioSeleccionado;
        eliminarIngredientesAdicionalesAlTamanio();
        changeTamanio = true;
        this.notifyDataSetChanged();
    }

    public void setCategorias(List<CategoriaIngrediente> categoriaIngredientes,
                              List<RouteBD> rBD) {
        // The items and the routes are replaced.
        this.items.clear();
        this.items.addAll(categoriaIngredientes);
        // Copying first keeps the new routes intact even when rBD is the same list object as
        // this.routes, which clear() would otherwise empty.
        List<RouteBD> nuevasRutas = new ArrayList<>(rBD);
        this.routes.clear();
        this.routes.addAll(nuevasRutas);
        this.notifyDataSetChanged();
    }

    /*Configurar la variable "isDefault" de todos los ingredientes
     * a false*/
    private List<Ingrediente> setDefaultFalse(List<Ingrediente> ingredientes) {

        // Mutates the ingredient objects in place and returns the same list, so the category
        // itself loses its defaults.
        for (Ingrediente i : ingredientes) {
            i.setDefault(false);
        }

        return ingredientes;

    }


    @Override
    public CategoriasIngredientesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_categoria_ingrediente, parent, false);
        return new CategoriasIngredientesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoriasIngredientesAdapter.ViewHolder holder, int position) {

        CategoriaIngrediente item = items.get(position);
        // Per-bind value that getPopcornTitleIngredientDescription reads, so it must be set before
        // the title is built.
        multipleIngredients = item.getIngredientes().size() > 1;

        String title = getPopcornTitleIngredientDescription(item);
        holder.tvCategoriaCopy.setText(title);

        // Before any selection, popcorn categories with several ingredients have their defaults
        // cleared because the butter rule below picks one, while other categories keep their
        // defaults. After the first selection, every category loses its defaults.
        List<Ingrediente> ingredientes =

                isFirstRun ? (esPalomitas(item) && multipleIngredients) ?
                        setDefaultFalse(item.getIngredientes()) :
                        item.getIngredientes()
                        : setDefaultFalse(item.getIngredientes());

        // A fresh nested adapter on each bind routes its taps back to this adapter's
        // onIngredienteSelected.
        holder.adapter = new IngredienteAdapter(context, ingredientes, routes);
        holder.adapter.setListener(this);

        holder.rvIngredientes.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvIngredientes.setAdapter(holder.adapter);
        holder.rvIngredientes.setHasFixedSize(true);
        holder.rvIngredientes.setNestedScrollingEnabled(false);

        // Reset to hidden because a recycled holder may still show the strip from a popcorn row.
        holder.boxCanasta.setVisibility(View.GONE);
        if (esPalomitas(item)) {
            if (multipleIngredients) {
                holder.boxCanasta.setVisibility(View.VISIBLE);
            }

            // Box click listeners are attached only until the first selection sets isFirstRun to
            // false.
            if (isFirstRun) {
                setCanastaListener(item);
            }

            //logica para cambiar tamanio
            if (changeTamanio) {
                // The selection is emptied and then refilled with refresh false, so no
                // notifyDataSetChanged runs in the middle of a bind. With an empty list, the add
                // passes whatever limit is current.
                item.getIngredientesSeleccionados().clear();
                //para cargar arriba mantequilla default
                for (Ingrediente ingrediente : item.getIngredientes()) {
                    // The match is case-sensitive and the first matching name wins.
                    if (ingrediente.getNombre().contains("Mantequilla")) {
                        onIngredienteSelected(ingrediente, false);
                        break;
                    }
                }
                //si no encontro el mantequilla, entonces selecciona el primero
                if (item.getIngredientesSeleccionados().size() == 0) {
                    // Assumes the category has at least one ingredient.
                    onIngredienteSelected(item.getIngredientes().get(0), false);
                }
                // Example: a take-away size gives 4 and any other size gives 2.
                maxSelectedIngredients = esTamanioParaLlevar(item) ? MAX_INGREDIENTES_PALOMITAS_LLEVAR : 2;
                changeTamanio = false;
            }
        }
    }

    /**
     * On a click, finds the selected ingredient whose name equals the box image's content
     * description, which showIngredient sets. If none matches, a new empty Ingrediente is passed
     * to removeIngredient instead. The whole list is then redrawn.
     */
    private void setCanastaListener(final CategoriaIngrediente item) {
        for (final LinearLayout foodBox : canastaList) {
            foodBox.setOnClickListener(v -> {
                Ingrediente ingredienteToRemove = new Ingrediente();
                for (Ingrediente ingredienteSelected : item.getIngredientesSeleccionados()) {
                    if (ingredienteSelected.getNombre().contentEquals(foodBox.getChildAt(1).getContentDescription())) {
                        ingredienteToRemove = ingredienteSelected;
                        break;
                    }
                }
                removeIngredient(item, ingredienteToRemove);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Starts from the category description. For size id 1 and a popcorn category with several
     * ingredients, it uses choose_4_food with the category's cantidad; a take-away popcorn size
     * then overrides that.
     */
    private String getPopcornTitleIngredientDescription(CategoriaIngrediente item) {
        String title = item.getDescripcion();
        if (esTamanioChico() && esPalomitas(item) && multipleIngredients) {
            title = esPalomitas(item) ? String.format(context.getString(R.string.choose_4_food), "" + item.getCantidad())
                    : context.getString(R.string.choose_1_food);
        }
        //tamanio para llevar
        if (esTamanioParaLlevar(item) && multipleIngredients) {
            int totalIngredientes = item.getIngredientes().size();
            // The smaller of 4 and the ingredient count: 3 ingredients gives "3", and 6 gives "4".
            int maxApplies = MAX_INGREDIENTES_PALOMITAS_LLEVAR <= totalIngredientes ? MAX_INGREDIENTES_PALOMITAS_LLEVAR : totalIngredientes;
            title = String.format(context.getString(R.string.choose_4_food), "" + maxApplies);
        }

        return title;
    }


    /**
     * Empties the given canasta only when the category's single ingredient is a default.
     */
    private void ocultarUnicoIngrediente(LinearLayout canasta, CategoriaIngrediente item) {
        // si solo existe un ingrediente default, se vacia la canasta
        if (item.getIngredientes().size() == 1
                && item.getIngredientes().get(0).isDefault()) {
            canasta.removeAllViews();
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onIngredienteSelected(Ingrediente ingrediente, boolean refresh) {
        isFirstRun = false;

        for (CategoriaIngrediente categoriaIngrediente : items) {
            if (categoriaIngrediente.getIdCategoriaIngrediente() == ingrediente.getIdCategoriaIngrediente()) {

                if (categoriaIngrediente.getIngredientesSeleccionados().contains(ingrediente)) {
                    removeIngredient(categoriaIngrediente, ingrediente);
                } else if (maxSelectedIngredients == 0 || esExtras(categoriaIngrediente)
                        || categoriaIngrediente.getIngredientesSeleccionados().size() < maxSelectedIngredients) {
                    addIngrediente(categoriaIngrediente, ingrediente);
                }
                if (refresh) {
                    notifyDataSetChanged();
                }

                listener.onCategoriaUpdate(categoriaIngrediente.getIngredientesSeleccionados().size());
                updatePriceFromIngredient(ingrediente);
            }
        }
    }

    /**
     * Marks the ingredient selected, evicts one entry if the category is full, then inserts it and
     * redraws the strip for popcorn.
     */
    private void addIngrediente(CategoriaIngrediente categoria, Ingrediente ingrediente) {
        ingrediente.setSelected(true);
        selectIngredientToRemove(categoria, ingrediente);
        insertIngredient(categoria, ingrediente);
        if (esPalomitas(categoria)) {
            updateCanasta(categoria);
        }
    }

    /**
     * The limit is the full ingredient count for extras, 4 for a take-away palomitas mix, and
     * cantidad otherwise. Example: cantidad 2 with [A, B] selected and C added, so A is evicted
     * and the list becomes [B, C].
     */
    private void selectIngredientToRemove(CategoriaIngrediente categoria, Ingrediente ingrediente) {
        int selectedIngredientsSize = categoria.getIngredientesSeleccionados().size();
        int categoriaLimite = getQuantityIngredientPalomitaMix(categoria,
                categoria.getNombre().toLowerCase().equals(context.getString(R.string.palomitas_mix)));
        int maxSize = esExtras(categoria) ? categoria.getIngredientes().size() : categoriaLimite;


        // Nothing is evicted while the selection is empty or below the limit.
        if (!(selectedIngredientsSize > 0) || !(selectedIngredientsSize >= maxSize)) {
            return;
        }


        // Falls back to the first entry when every selected name equals the incoming one.
        Ingrediente ref = categoria.getIngredientesSeleccionados().get(0);
        for (Ingrediente i : categoria.getIngredientesSeleccionados()) {
            if (!i.getNombre().equals(ingrediente.getNombre())) {
                ref = i;
                break;
            }
        }
        ref.setSelected(false);

        categoria.getIngredientesSeleccionados().remove(ref);

    }

    private void insertIngredient(CategoriaIngrediente categoria, Ingrediente ingrediente) {
        // Found with equals. When an equal element is already present, the new one is placed at
        // that element's index.
        int selectedItemIndex = categoria.getIngredientesSeleccionados().lastIndexOf(ingrediente);
        if (selectedItemIndex < 0) {
            categoria.getIngredientesSeleccionados().add(ingrediente);
        } else {
            categoria.getIngredientesSeleccionados().add(selectedItemIndex, ingrediente);
        }
    }

    private void removeIngredient(CategoriaIngrediente categoria, Ingrediente ingrediente) {
        // Non-extras categories keep at least one selection; extras can be emptied. Popcorn
        // categories redraw the strip either way.
        if (categoria.getIngredientesSeleccionados().size() > 1 || esExtras(categoria)) {
            categoria.getIngredientesSeleccionados().remove(ingrediente);
            ingrediente.setSelected(false);
        }
        if (esPalomitas(categoria)) {
            updateCanasta(categoria);
        }
    }

    /** Actualiza la vista de la canasta y el peso de los ingredientes seleccionados */
    private void updateCanasta(final CategoriaIngrediente item) {
        List<Ingrediente> selectedIngredients = item.getIngredientesSeleccionados();
        clearCanasta();
        //se muestran los ingredientes seleccionados
        for (Ingrediente ingredienteSelected : selectedIngredients) {
            // The box position follows the ingredient's position in the selected list.
            int ingredienteSelectedIndex = selectedIngredients.indexOf(ingredienteSelected);
            showIngredient(ingredienteSelected, ingredienteSelectedIndex);
        }
        //se configura el peso de cada canasta
        setCanastaWeight(selectedIngredients.size() - 1);
        //se oculta la x si solo hay un ingrediente seleccionado
        canastaList.get(0).getChildAt(0).setVisibility(item.getIngredientesSeleccionados().size() <= 1 ? View.GONE : View.VISIBLE);
    }

    /**Configura el peso de los linear layouts del 1 al 4 segun la cantidad de ingredientes seleccionados.
     *cada fila de la matriz corresponde a una cantidad de ingredientes
     */
    private void setCanastaWeight(int selectedIngredientSize){
        // Row n holds the weights for n+1 selected ingredients, with one column per box.
        int[][] pesos = {{1,0,0,0}, //1
                {1,1,0,0}, //2
                {2,1,1,0}, //3
                {1,1,1,1}};//4

        //configuración del peso del linear layout
        for(LinearLayout lay : canastaList){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lay.getLayoutParams();
            // The box's position in the list picks its column.
            params.weight = pesos[selectedIngredientSize][canastaList.indexOf(lay)];
            lay.setLayoutParams(params);
            // A box with weight 0 is hidden so the visible boxes share the width.
            lay.setVisibility(params.weight == 0 ? View.GONE : View.VISIBLE);
        }

    }

    /** Limpia la canasta */
    private void clearCanasta(){
        // Child 0 is the X and child 1 is the image. Glide.clear drops the loaded or pending
        // image, so an old icon cannot appear after a redraw.
        for(LinearLayout lay : canastaList){
            //ocultamos la x
            lay.getChildAt(0).setVisibility(View.GONE);
            //removemos el texto de la imagen
            lay.getChildAt(1).setContentDescription("");
            //elegimos el objetivo que se debe limpiar
            Glide.clear(lay.getChildAt(1));
        }
    }

    /** Muestra el icono de los ingredientes seleccionado con una "X"
     * para eliminar ese ingrediente.
     * @param ingrediente ingrediente seleccionado
     * @param index indice de la canasta
     */
    private void showIngredient(Ingrediente ingrediente, int index){
        //carga del icono del ingrediente
        String iconUrl = DensityUtils.getUrlIconsFoods(context, routes,
                ingrediente.getIcono().trim(), false);

        // The same drawable serves as both placeholder and error image.
        Glide.with(context)
                .load(iconUrl.trim())
                .placeholder(R.drawable.ico_default_selected)
                .animate(android.R.anim.fade_in)
                .error(R.drawable.ico_default_selected)
                .into((ImageView)canastaList.get(index).getChildAt(1));

        //mostramos la x
        canastaList.get(index).getChildAt(0).setVisibility(View.VISIBLE);
        //ponemos el nombre del ingrediente seleccionado
        canastaList.get(index).getChildAt(1).setContentDescription(ingrediente.getNombre());
    }

    /**
     * Only a palomitas mix at a take-away size gets 4; every other case uses the category's
     * cantidad.
     */
    private int getQuantityIngredientPalomitaMix(CategoriaIngrediente item, boolean
            isPalomitasMix) {
        if (isPalomitasMix && esTamanioParaLlevar(item)) {
            return MAX_INGREDIENTES_PALOMITAS_LLEVAR;
        } else {
            return item.getCantidad();
        }
    }

    /**
     * Verifica si la categoria es extras
     */
    private boolean esExtras(CategoriaIngrediente item) {
        // Substring match, so any name containing "extra" counts.
        return item.getNombre().toLowerCase().contains("extra");
    }

    private boolean esTamanioParaLlevar(CategoriaIngrediente item) {
        // Returns false until a size has been set.
        if (tamanio == null) return false;
        String categoria = item.getNombre().toLowerCase().trim();
        String tamanioNombre = tamanio.getNombre().toLowerCase().trim();
        return categoria.contains("palomita") && tamanioNombre.contains("llevar");
    }

    private boolean esPalomitas(CategoriaIngrediente item) {
        return item.getNombre().toLowerCase().trim().contains("palomita");
    }

    /**
     * Size id 1 is treated as the small size for titles.
     */
    private boolean esTamanioChico() {
        if (tamanio == null) return false;
        return tamanio.getId() == 1;
    }

    /**
     * Replaces the entry that has the same category id, whether the ingredient was added or
     * removed. Example: [A(cat1), B(cat2)] plus C(cat1) gives [B, C].
     */
    private void updatePriceFromIngredient(Ingrediente ingrediente) {
        int removeIngrediente = -1;

        for (int i = 0; i < allSelectedIngredients.size(); i++) {
            if (ingrediente.getIdCategoriaIngrediente() == allSelectedIngredients.get(i).getIdCategoriaIngrediente()) {
                removeIngrediente = i;
            }
        }

        if (removeIngrediente != -1) {
            allSelectedIngredients.remove(removeIngrediente);
        }

        allSelectedIngredients.add(ingrediente);

        listener.onUpdatePriceFromIngredient(allSelectedIngredients);
    }

    /**
     * After the first call, unselects every selection of the palomitas mix category, passes each
     * through the price update, and removes them all. It reports 2 when the new size is not
     * take-away.
     */
    private void eliminarIngredientesAdicionalesAlTamanio() {
        if (!isReady) {
            for (CategoriaIngrediente item : items) {
                if (item.getNombre().toLowerCase().equals(context.getString(R.string.palomitas_mix))) {
                    List<Ingrediente> selected = new ArrayList<>();
                    for (Ingrediente ingrediente : item.getIngredientesSeleccionados()) {
                        ingrediente.setSelected(false);
                        updatePriceFromIngredient(ingrediente);
                        selected.add(ingrediente);
                    }
                    //si el objeto existe en la lista de ingredientes seleccionados, se elimina
                    item.getIngredientesSeleccionados().removeAll(selected);

                    boolean esTamanioParaLlevar=esTamanioParaLlevar(item);
                    if (!esTamanioParaLlevar) {
                        listener.onCategoriaUpdate(2);
                    }
                }
            }
        }
        isReady = false;
    }


    /*==============
     * in CategoriaIngredienteUpdateListener
     *=============*/
    public interface CategoriaIngredienteUpdateListener {
        /** notifica cuando se modifica algun elemento del adaptador
         * principal, contiene el número de ingredientes seleccionados
         * @param ingredientes número de ingredientes seleccionados
         */
        public void onCategoriaUpdate(int ingredientes);

        /** actualiza el precio del producto principal
         * desde los ingredientes seleccionados */
        public void onUpdatePriceFromIngredient(List<Ingrediente> ingredientes);
    }

    /*===============
     * Clase View Holder
     * =============*/
    public static class ViewHolder extends RecyclerView.ViewHolder {

        IngredienteAdapter adapter;
        LinearLayout llContainer;
        TextView tvCategoriaCopy;
        RecyclerView rvIngredientes;
        LinearLayout canasta1, canasta2, canasta3, canasta4;
        LinearLayout boxCanasta;


        public ViewHolder(View view) {
            super(view);
            llContainer = view.findViewById(R.id.llContainer);
            tvCategoriaCopy = view.findViewById(R.id.tv_categoria_copy);
            rvIngredientes = view.findViewById(R.id.rv_ingredientes);

            canasta1 = view.findViewById(R.id.box_canasta_1);
            canasta2 = view.findViewById(R.id.box_canasta_2);
            canasta3 = view.findViewById(R.id.box_canasta_3);
            canasta4 = view.findViewById(R.id.box_canasta_4);
            // Each new holder replaces the static list with its own four boxes, so the strip
            // updates and box listeners act on the most recently created holder's boxes.
            canastaList = Arrays.asList(canasta1, canasta2, canasta3, canasta4);
            boxCanasta = view.findViewById(R.id.box_canasta);
        }
    }


}
