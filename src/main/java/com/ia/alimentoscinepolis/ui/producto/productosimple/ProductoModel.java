package com.ia.alimentoscinepolis.ui.producto.productosimple;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * The product detail keeps its state in the fragment; this model carries nothing of its own.
 */
public class ProductoModel extends BaseBean {
}
