/*
 * Tells Dagger how to build the domain-layer interactors: every method but providesCacheManager
 * takes one or more data entities and returns a new interactor wrapping them. Dagger fills the
 * parameters from other bindings by type, so these methods are never called by hand. @Singleton
 * methods run once per component, on first request, and their result is then reused; unscoped ones
 * run on every injection. Several interactors draw on the same entity type, such as MoviesEntity,
 * PaymentEntityApp, CompraEntity and ClubCinepolisRegisterEntity, and CacheManager is both
 * provided here and taken as a parameter by the cities and cinemas bindings.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.Provides;

import javax.inject.Singleton;

import mx.com.ia.cinepolis.core.connection.data.entities.BuzonEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CineCashEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CinemasEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CityEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.ComboLunesEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.CountryEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SeatsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.SettingsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisRegisterEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help.HelpEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.PersonalData.PersonalDataEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Profile.ProfileEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Vinculacion.VinculacionEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.connection.domain.BuzonInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CacheManager;
import mx.com.ia.cinepolis.core.connection.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis.core.connection.domain.ComboLunesInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCountryInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMovieIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.connection.domain.MastercardBrandInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractorApp;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisInicioSesionInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisProfileInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRecuperarContrasenaInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterUserDataInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisValidatePhoneInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.help.HelpInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.personaldata.PersonalDataInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.profile.ProfileInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.vinculacion.VinculacionInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.KueskiPaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;

/**
 * The methods are instance methods, so the component must hold a DomainModule object to call them;
 * the module keeps no fields, so that object only serves as the call target.
 */
@dagger.Module
public class DomainModule {

    @Singleton
    @Provides
    GetSettingsInteractor providesGetSettingsInteractor(SettingsEntity entity){
        return new GetSettingsInteractor(entity);
    }

    @Singleton
    @Provides
    GetCountryInteractor providesGetCountriesInteractor(CountryEntity entity){
        return new GetCountryInteractor(entity);
    }
    @Singleton
    @Provides
    GetCitiesInteractor providesGetCitiesInteractor(CityEntity entity, CacheManager cacheManager){
        return new GetCitiesInteractor(entity, cacheManager);
    }

    @Singleton
    @Provides
    GetPromotionsInteractor providesGetPromotionsInteractor(PromotionsEntity entity){
        return new GetPromotionsInteractor(entity);
    }

    /**
     * This method and the next both take a MoviesEntity; whether they receive one shared entity
     * object depends on how MoviesEntity is scoped where it is bound.
     */
    @Singleton
    @Provides
    GetMoviesIneractor providesGetMoviesInteractor(MoviesEntity entity){
        return new GetMoviesIneractor(entity);
    }

    @Singleton
    @Provides
    GetMovieIneractor providesGetMovieInteractor(MoviesEntity entity){
        return new GetMovieIneractor(entity);
    }

    /**
     * Unscoped, unlike the methods around it: every injection of GetTicketsInteractor calls this
     * again and gets a new instance.
     */
    @Provides
    GetTicketsInteractor providesGetTicketsInteractor(TicketsEntity entity) {
        return new GetTicketsInteractor(entity);
    }

    @Singleton
    @Provides
    GetSeatsInteractor providesGetSeatsInteractor(SeatsEntity entity){
        return new GetSeatsInteractor(entity);
    }

    @Singleton
    @Provides
    SelectSeatsInteractor providesSelectSeatsInteractor(SeatsSelectEntity entity){
        return new SelectSeatsInteractor(entity);
    }

    @Singleton
    @Provides
    ClubCinepolosInteractor providesClubCinepolisInteractor(ClubCinepolisEntity entity){
        return new ClubCinepolosInteractor(entity);
    }

    /**
     * PaymentInteractorApp and the KueskiPaymentInteractor below both take the PaymentEntityApp
     * type.
     */
    @Singleton
    @Provides
    PaymentInteractorApp providesPaymentInteractor(PaymentEntityApp entity){
        return new PaymentInteractorApp(entity);
    }

    /**
     * Dagger binds by return type, so this method serves every KueskiPaymentInteractor injection
     * whatever the method is called.
     */
    @Singleton
    @Provides
    KueskiPaymentInteractor providesZipPaymentInteractor(PaymentEntityApp entity){
        return new KueskiPaymentInteractor(entity);
    }

    /**
     * PaymentInteractor is fed by PaymentEntity, a different type from PaymentEntityApp, so it
     * draws on a separate entity binding from the two interactors above.
     */
    @Singleton
    @Provides
    PaymentInteractor providesPaymentInteractorAlimentos(PaymentEntity entity){
        return new PaymentInteractor(entity);
    }

    @Singleton
    @Provides
    CinepolisIdInteractor providesCinepolisId(CinepolisIdEntity entity){
        return new CinepolisIdInteractor(entity);
    }

    /**
     * Unscoped, so every injection of GetCinemasInteractor runs this method and receives a newly
     * built interactor.
     */
    @Provides
    GetCinemasInteractor providesCineMasInteractor(CinemasEntity cinemasEntity, CacheManager cacheManager){
        return new GetCinemasInteractor(cinemasEntity);
    }

    @Singleton
    @Provides
    BuzonInteractor providerBuzonInteractor(BuzonEntity buzonEntity){
        return new BuzonInteractor(buzonEntity);
    }

    @Singleton
    @Provides
    CacheManager providesCacheManager(){
        return new CacheManager();
    }

    @Singleton
    @Provides
    GetCineCashInteractor providesCineCashInteractor(CineCashEntity cineCashEntity){
        return new GetCineCashInteractor(cineCashEntity);
    }

    /**
     * The CompraEntity type used here also feeds RefoundKueskiInteractor at the end of the module.
     */
    @Singleton
    @Provides
    CompraInteractor providesUserAttributes(CompraEntity compraEntity){
        return new CompraInteractor(compraEntity);
    }

    @Singleton
    @Provides
    FoliosBenefitsInteractor providesFoliosBenefitsInteractor(FoliosBenefitsEntity foliosBenefitsEntity){
        return new FoliosBenefitsInteractor(foliosBenefitsEntity);
    }

    @Provides
    TaxInvoicingInteractor providesTaxInvoicingInteractor(TaxInvoicingEntity taxInvoicingEntity){
        return new TaxInvoicingInteractor(taxInvoicingEntity);
    }

    @Provides
    ComboLunesInteractor comboLunesInteractor(ComboLunesEntity comboLunesEntity){
        return new ComboLunesInteractor(comboLunesEntity);
    }

    @Provides
    MastercardBrandInteractor providesMastercardBrandInteractor(MastercardBrandEntity mastercardBrandEntity){
        return new MastercardBrandInteractor(mastercardBrandEntity);
    }

    @Provides
    GoogleWalletInteractor providesGoogleWalletInteractor(GoogleWalletEntity googleWalletEntity) { return new GoogleWalletInteractor(googleWalletEntity);}

    /**
     * The six Club Cinepolis interactors from here on all take a ClubCinepolisRegisterEntity and
     * are unscoped.
     */
    @Provides
    ClubCinepolisRegisterInteractor providesClubCinepolisRegisterInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        return new ClubCinepolisRegisterInteractor(clubCinepolisRegisterEntity);
    }

    @Provides
    ClubCinepolisRegisterUserDataInteractor providesClubCinepolisRegisterUserDataInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        return new ClubCinepolisRegisterUserDataInteractor(clubCinepolisRegisterEntity);
    }

    @Provides
    ClubCinepolisValidatePhoneInteractor providesClubCinepolisValidatePhoneInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        return new ClubCinepolisValidatePhoneInteractor(clubCinepolisRegisterEntity);
    }

    @Provides
    ClubCinepolisProfileInteractor providesClubCinepolisProfileInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity) {
        return new ClubCinepolisProfileInteractor(clubCinepolisRegisterEntity);
    }

    @Provides
    ClubCinepolisInicioSesionInteractor providesClubCinepolisInicioSesionInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
        return new ClubCinepolisInicioSesionInteractor(clubCinepolisRegisterEntity);
    }

    @Provides
    ClubCinepolisRecuperarContrasenaInteractor clubCinepolisRecuperarContrasenaInteractor(ClubCinepolisRegisterEntity clubCinepolisRegisterEntity){
        return new ClubCinepolisRecuperarContrasenaInteractor(clubCinepolisRegisterEntity);
    }

    @Singleton
    @Provides
    HelpInteractor providerHelpInteractor(HelpEntity helpEntity) {
        return new HelpInteractor(helpEntity);
    }

    @Singleton
    @Provides
    PersonalDataInteractor providerPersonalDataInteractor(PersonalDataEntity personalDataEntity) {
        return new PersonalDataInteractor(personalDataEntity);
    }

    @Singleton
    @Provides
    ProfileInteractor providerProfileInteractor(ProfileEntity profileEntity) {
        return new ProfileInteractor(profileEntity);
    }

    @Singleton
    @Provides
    VinculacionInteractor providerVinculacionInteractor(VinculacionEntity vinculacionEntity) {
        return new VinculacionInteractor(vinculacionEntity);
    }

    /**
     * Unscoped, and the only method here given two entity types: a RefoundDataEntity plus the
     * CompraEntity type that CompraInteractor also uses.
     */
    @Provides
    RefoundKueskiInteractor provideRefoundKueskitInteractor(RefoundDataEntity refoundDataEntity, CompraEntity compraEntity) {
        return new RefoundKueskiInteractor(refoundDataEntity, compraEntity);
    }
}
