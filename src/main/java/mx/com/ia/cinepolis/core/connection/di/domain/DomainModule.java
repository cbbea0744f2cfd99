/*
 * Supplies the domain interactors to the Dagger graph: each @Provides method receives the data
 * entity an interactor needs and returns a new interactor built around it. Dagger matches a
 * provider by its return type, not its method name, so a consumer gets whatever type it asks for,
 * whatever the method is called. No method carries a scope annotation, so Dagger calls a method
 * again for every injection point and each consumer gets its own interactor. Several interactors
 * take the same entity type: six take the register entity type and three take CompraEntity.
 * Whether they share one entity instance depends on how that entity is bound elsewhere.
 */
package mx.com.ia.cinepolis.core.connection.di.domain;

import dagger.Module;
import dagger.Provides;

import mx.com.ia.cinepolis.core.connection.data.entities.ComboEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.InvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.domain.ComboInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.FoodInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.connection.domain.InvoicingInteractor;
import mx.com.ia.cinepolis.core.connection.domain.MastercardBrandInteractor;
import mx.com.ia.cinepolis.core.connection.domain.OrderTrackerInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisInicioSesionInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisProfileInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRecuperarContrasenaInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterUserDataInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisValidatePhoneInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.KueskiAlimentosPaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

/**
 * Holds no fields, so every provider depends only on its arguments and one module instance can
 * back any number of factories.
 */
@Module
public class DomainModule {

	@Provides
    FoodInteractor providesFoodInteractor(FoodEntity foodEntity) {
        return new FoodInteractor(foodEntity);
    }

	/**
	 * Takes the same entity type as the two providers that follow further down, and builds a fresh
	 * CompraInteractor on each request.
	 */
	@Provides
    CompraInteractor providesCompraInteractor(CompraEntity compraEntity) {
        return new CompraInteractor(compraEntity);
    }

	/**
	 * Built from the same entity type as CompraInteractor; injection sites ask for the return
	 * type, whatever this method is named.
	 */
	@Provides
    KueskiAlimentosPaymentInteractor providesZipAlimentosPaymentInteractor(CompraEntity compraEntity) {
        return new KueskiAlimentosPaymentInteractor(compraEntity);
    }

	/**
	 * Gives ComboInteractor the ComboEntity through which it sends its order requests.
	 */
	@Provides
	ComboInteractor providesComboInteractor(ComboEntity comboEntity) {
		return new ComboInteractor(comboEntity);
	}
	
	/**
	 * Unscoped like the rest, so every injection of OrderTrackerInteractor gets a new instance.
	 */
	@Provides
    OrderTrackerInteractor providesOrderTrackerInteractor(OrderTrackerEntity orderTrackerEntity){
        return new OrderTrackerInteractor(orderTrackerEntity);
    }

	@Provides
    PaymentInteractor providesPaymenInteractor(PaymentEntity paymentEntity){
        return new PaymentInteractor(paymentEntity);
    }

	@Provides
    InvoicingInteractor providesInvoicingInteractor(InvoicingEntity invoicingEntity){
        return new InvoicingInteractor(invoicingEntity);
    }

	@Provides
    GetTicketsInteractor providesGetTicketsInteractor(TicketsEntity ticketsEntity){return new GetTicketsInteractor(ticketsEntity);}

	@Provides
    MastercardBrandInteractor providesMastercardBrandInteractor(MastercardBrandEntity mastercardBrandEntity){return new MastercardBrandInteractor(mastercardBrandEntity);}
	
	@Provides
	GoogleWalletInteractor providesGoogleWalletInteractor(GoogleWalletEntity googleWalletEntity) {
		return new GoogleWalletInteractor(googleWalletEntity);
	}

	/**
	 * First of six providers that take the same register entity type, each building a different
	 * interactor around it.
	 */
	@Provides
	ClubCinepolisRegisterInteractor providesClubCinepolisRegisterInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
		return new ClubCinepolisRegisterInteractor(clubCinepolisRegisterEntity);
	}

	@Provides
	ClubCinepolisRegisterUserDataInteractor providesClubCinepolisRegisterUserDataInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
		return new ClubCinepolisRegisterUserDataInteractor(clubCinepolisRegisterEntity);
	}

	@Provides
	ClubCinepolisValidatePhoneInteractor providesClubCinepolisValidatePhoneInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
		return new ClubCinepolisValidatePhoneInteractor(clubCinepolisRegisterEntity);
	}

	@Provides
	ClubCinepolisProfileInteractor providesClubCinepolisProfileInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
		return new ClubCinepolisProfileInteractor(clubCinepolisRegisterEntity);
	}

    @Provides
    ClubCinepolisInicioSesionInteractor providesClubCinepolisInicioSesionInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
        return new ClubCinepolisInicioSesionInteractor(clubCinepolisRegisterEntity);
    }

    /**
     * Like the five above it, this takes the register entity type; Dagger binds it by its return
     * type, so the missing "provides" prefix changes nothing.
     */
    @Provides
	ClubCinepolisRecuperarContrasenaInteractor clubCinepolisRecuperarContrasenaInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
		return new ClubCinepolisRecuperarContrasenaInteractor(clubCinepolisRegisterEntity);
	}

	/**
	 * The only provider with two dependencies; Dagger resolves both and they reach the constructor
	 * in this order.
	 */
	@Provides
    RefoundKueskiInteractor provideRefoundKueskitInteractor(RefoundDataEntity refoundDataEntity, CompraEntity compraEntity){
        return new RefoundKueskiInteractor(refoundDataEntity,compraEntity);
    }
}
