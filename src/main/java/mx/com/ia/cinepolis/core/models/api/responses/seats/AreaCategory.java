/*
 * Gson-mapped area category from the seats response. It holds a category code, the counts of seats
 * to allocate, allocated and not allocated, and the seat positions already selected in that
 * category.
 */
package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Area Category
 * Clase que representa las tandas de boletos en la respuesta del WS de "Obtención de Seats (Flujo 1)"
 */

@SuppressWarnings({"unused"})
public class AreaCategory extends BaseBean
{
    @Expose
    @SerializedName("area_category_code")
    private String areaCategoryCode;

    @Expose
    @SerializedName("seats_to_allocate")
    private int seatsToAllocate; //#  seatsToAllocate(TandaDeBoletos)

    // The allocated and not-allocated counts arrive as separate keys, and nothing here derives one
    // from the other, so each keeps the value the service sent.
    @SerializedName("seats_allocated_count")
    @Expose
    private int seatsAllocatedCount;

    @SerializedName("seats_not_allocated_count")
    @Expose
    private int seatsNotAllocatedCount;

    @Expose
    @SerializedName("selected_seats")
    private List<SeatPosition> selectedSeats;

    // Returns a fresh empty list when the payload had no selected_seats, so callers can iterate
    // without a null check. Items added to that empty list are not stored back in the object.
    public List<SeatPosition> getSelectedSeats()
    {
        return (selectedSeats == null) ? new ArrayList<>() : selectedSeats;
    }


    // SeatsLayout.findArea matches areas against a category code string of this kind.
    public String getAreaCategoryCode()
    {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode)
    {
        this.areaCategoryCode = areaCategoryCode;
    }

    public int getSeatsToAllocate()
    {
        return seatsToAllocate;
    }

    public void setSeatsToAllocate(int seatsToAllocate)
    {
        this.seatsToAllocate = seatsToAllocate;
    }

    public int getSeatsAllocatedCount()
    {
        return seatsAllocatedCount;
    }

    public void setSeatsAllocatedCount(int seatsAllocatedCount)
    {
        this.seatsAllocatedCount = seatsAllocatedCount;
    }

    public int getSeatsNotAllocatedCount()
    {
        return seatsNotAllocatedCount;
    }

    public void setSeatsNotAllocatedCount(int seatsNotAllocatedCount)
    {
        this.seatsNotAllocatedCount = seatsNotAllocatedCount;
    }
}
