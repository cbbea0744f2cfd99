/*
 * Dagger module that builds the three domain interactors, each wrapping the data entity the graph
 * supplies for it. The methods carry no scope annotation, so Dagger calls them again for each
 * request and every caller gets a new interactor.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.Module;
import dagger.Provides;

@Module public class DomainModule {

    @Provides FoodInteractor providesFoodInteractor (FoodEntity entity) {
        return new FoodInteractor(entity);
    }

    @Provides CompraInteractor providesCompraInteractor(CompraEntity entity){
        return new CompraInteractor(entity);
    }

    @Provides ComboInteractor providesComboInteractor(ComboEntity entity){
        return new ComboInteractor(entity);
    }
}
