package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Body of the Club Cinépolis card validation of the food module's purchase service.
 */
public class ValidaTarjetaClubCinepolisRequest extends BaseBean {
}
