package mx.com.ia.cinepolis.core.realm;

import io.realm.annotations.RealmModule;

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;

/**
 * Schema of the app database (RealmHelper): the ticket purchases, the food cart and orders, the
 * cinemas and the notifications.
 */
@RealmModule(classes = {
        Boleto.class,
        Transaction.class,
        ExtraAlimentosRealm.class,
        NotificationCenter.class,
        CategoriaIngredienteRealm.class,
        ExtrasComprasRealm.class,
        ProductoRealm.class,
        TamanioRealm.class,
        CinemaSettingsRealmObject.class,
        CinemasRealmObject.class,
        PedidoAlimentos.class,
        DatosEntregaRealm.class,
        IngredienteRealm.class,
        DetalleAlimentos.class,
        DeliveryTypeRealm.class
})
public class ModelModule {
}
