package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Answer to a Club Cinépolis card validation; the service answers with an empty body, so a
 * successful validation carries no data.
 */
public class ValidaTarjetaClubCinepolisResponse extends BaseBean {
}
