package mx.com.ia.cinepolis.core.realm;

import io.realm.annotations.RealmModule;

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;

/**
 * Schema of the database of an earlier version, which held only the ticket purchases.
 */
@RealmModule(classes = {Transaction.class, Boleto.class})
public class TransactionsModule {
}
