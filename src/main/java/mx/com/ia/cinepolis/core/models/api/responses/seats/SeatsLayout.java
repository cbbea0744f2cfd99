package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

import rx.Observable;

/**
 * <p>
 * SeatLayout
 * <p>
 * Clase que representa la información de la poltrona en la respuesta del WS de "Obtención de Seats (Flujo 1)"
 */

@SuppressWarnings("unused")
public class SeatsLayout  extends BaseBean
{

    /**
     * Coleccion de areas disponibles para seleccion
     */
    @Expose
    private List<Area> areas;

    /**
     * Límite de seleccion en las posiciones x/y
     */

    @SerializedName("boundary_right")
    @Expose
    private Double boundaryRight;

    /**
     * Boundaries and screen values are boxed Doubles, so a missing key stays null. Unboxing one
     * then throws a NullPointerException.
     */
    @SerializedName("boundary_left")
    @Expose
    private Double boundaryLeft;

    @SerializedName("boundary_top")
    @Expose
    private Double boundaryTop;

    /**
     * Dimensiones de la seleccion en las posiciones x/y
     */
    @SerializedName("screen_startfield")
    @Expose
    private Double screenStartfield;

    @SerializedName("screen_widthfield")
    @Expose
    private Double screenWidthfield;


    /**
     * area_categories is a separate list from areas. findArea searches only areas.
     */
    @Expose
    @SerializedName("area_categories")
    private List<AreaCategory> areasCategories;

    public List<AreaCategory> getAreasCategories()
    {
        // May be null when the response has no "area_categories".
        return areasCategories;
    }

    public void setAreasCategories(List<AreaCategory> areasCategories)
    {
        this.areasCategories = areasCategories;
    }


    // --------------------------------------------------------------------------------
    // [methodos]_ Gets && sets ____________________________________________[inicio]___

    /**
     * Getters colecciones
     **/
    public List<Area> getAreas()
    {
        return areas;
    }

    public void setAreas(List<Area> areas)
    {
        this.areas = areas;
    }

    /**
     * Getters valores
     **/
    public Double getBoundaryRight()
    {
        return boundaryRight;
    }

    public void setBoundaryRight(Double boundaryRight)
    {
        this.boundaryRight = boundaryRight;
    }

    public Double getBoundaryLeft()
    {
        return boundaryLeft;
    }

    public void setBoundaryLeft(Double boundaryLeft)
    {
        this.boundaryLeft = boundaryLeft;
    }

    public Double getBoundaryTop()
    {
        return boundaryTop;
    }

    public void setBoundaryTop(Double boundaryTop)
    {
        this.boundaryTop = boundaryTop;
    }

    public Double getScreenStartfield()
    {
        return screenStartfield;
    }

    public void setScreenStartfield(Double screenStartfield)
    {
        this.screenStartfield = screenStartfield;
    }

    public Double getScreenWidthfield()
    {
        return screenWidthfield;
    }

    public void setScreenWidthfield(Double screenWidthfield)
    {
        this.screenWidthfield = screenWidthfield;
    }


    // [methodos]_ Gets && sets ________________________________________________[final]___


    // --------------------------------------------------------------------------------
    // [methodos]___________________________________________________________________[inicio]___
    public Area findArea(String areaCode)
    {
        // Returns the first Area whose category code equals areaCode, or null when none matches,
        // including when areaCode is null. areas must be set, and each Area needs a non-null
        // category code.
        List<Area> areaCategories = new ArrayList<>();

        // Emission runs on the calling thread, so the list is filled before it is checked.
        Observable
                .from(areas)
                .filter(area -> area.getAreaCategoryCode().equals(areaCode)) //Filtrable
                .subscribe(area -> areaCategories.add(area)); //Observer y Suscripción

        //Se debe asegurar que el tamaño sea de almenos 1
        if (areaCategories.size() > 0)
            return areaCategories.get(0); //Retornando el valor

        return null;
    }

    // ---------------------------------------------------------------------------------
    public static SeatsLayout mock()
    {
        // Every field is null, so findArea on this mock needs setAreas first.
        return new SeatsLayout();
    }
    // [methodos]___________________________________________________________________[final]___
}
