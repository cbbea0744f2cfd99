/*
 * Declares the injection graph of the food module. Dagger joins this module's own bindings with
 * the shared data and domain modules, all in singleton scope, and each inject method fills the
 * fields of one screen type, or the interactor of the application. Members injection goes by the
 * parameter's static type, so a subclass of a listed screen needs its own method, or only the
 * listed type's members are set.
 */
package com.ia.alimentoscinepolis.connection.di.components;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraFinalizadaFragment;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailFoodsFragment;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailTicketsFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;

import dagger.Component;

import javax.inject.Singleton;

import mx.com.ia.cinepolis.core.connection.di.data.DataModule;
import mx.com.ia.cinepolis.core.connection.di.domain.DomainModule;

/**
 * Component of the food module: the application and every screen of the food purchase and of the
 * purchase detail get their presenter and preferences from it. The HTTP stack, the entities and
 * the interactors come from the shared core modules.
 */
@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class, DomainModule.class})
public interface ApplicationComponent {

    // Sets only the application's interactor field; screens get their presenters through the
    // methods below.
    void inject(App app);

    void inject(AlimentosFragment alimentosFragment);

    void inject(ProductoFragment productoFragment);

    void inject(CarritoFragment carritoFragment);

    void inject(CompraAlimentosActivity compraAlimentosActivity);

    void inject(DatosEntregaFragment datosEntregaFragment);

    void inject(DatosUsuarioFragment datosUsuarioFragment);

    void inject(MetodoPagoFragment metodoPagoFragment);

    void inject(ConfirmarCompraFragment confirmarCompraFragment);

    void inject(CompraFinalizadaFragment compraFinalizadaFragment);

    void inject(DetallePedidoFragment detallePedidoFragment);

    // The tickets method below receives the same presenter type, but each injection builds its own
    // instance.
    void inject(MyPurchasesDetailFoodsFragment myPurchasesDetailFoodsFragment);

    void inject(MyPurchasesDetailTicketsFragment myPurchasesDetailTicketsFragment);
}
