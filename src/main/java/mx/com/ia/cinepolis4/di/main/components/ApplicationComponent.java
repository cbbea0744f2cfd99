/*
 * Declares the app's @Singleton Dagger component, assembled from ApplicationModule, DataModule and
 * DomainModule. Objects outside Dagger's construction, such as activities, fragments, a dialog and
 * an adapter, pass themselves to an inject overload to have their @Inject fields filled from this
 * graph. Those fields stay null until that call, so it must precede any use of them.
 * Singleton-scoped bindings are shared by every object injected through the same component
 * instance.
 */
package mx.com.ia.cinepolis4.di.main.components;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonLatamActivity;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashFragment;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion.ClubCinepolisInicioSesionFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion.ClubCinepolisValidatePhoneFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.profile.ClubCinepolisMiPerfilFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena.fragments.ClubCinepolisRecuperarContrasenaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepOneFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepThreeFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepTwoFragment;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.CreditCardSpreedlyFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.PaymentMethodFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.WebviewPurchaseFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingFragment;
import mx.com.ia.cinepolis4.ui.help.HelpActivity;
import mx.com.ia.cinepolis4.ui.home.DialogSearchMovie;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesFragment;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.movie.SynopsisFragment;
import mx.com.ia.cinepolis4.ui.notifications.fragments.MyNotificationFragment;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada;
import mx.com.ia.cinepolis4.ui.personaldata.PersonalDataActivity;
import mx.com.ia.cinepolis4.ui.qa.InfoQAFragment;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaComboLunesFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasFragment;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

/**
 * The app's dependency graph: the screens it injects and the application Context.
 */
@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class, DomainModule.class})
public interface ApplicationComponent {

    // Returns the Context bound by ApplicationModule.providesContext, which is the application
    // object. Because that binding is @Singleton, repeated calls on one component return the same
    // instance.
    Context getContext();

    // Dagger chooses the inject overload by the declared parameter type. Only the members visible
    // to that type are injected, so a subclass with extra @Inject fields needs its own overload,
    // and so does any new screen.
    void inject(SplashActivity splashActivity);

    void inject(IntroActivity introActivity);

    void inject(CitiesActivity citiesActivity);

    void inject(HomeActivityMVP homeActivityMVP);

    void inject(MovieActivity movieActivity);

    void inject(TicketsSelectActivity ticketsSelectActivity);

    void inject(CompraActivity compraActivity);

    // Fragments are injected from the same graph as their host activities, so singleton bindings
    // such as PreferencesHelper are the same object in both.
    void inject(SeatSelectionFragment seatSelectionFragment);

    void inject(CinepolisIdLogin cinepolisIdLogin);

    void inject(CinemasFragment cinemasFragment);

    void inject(MisBoletosFragment misBoletosFragment);

    void inject(MisBoletosDetailFragment misBoletosDetailFragment);

    void inject(MisPedidosFragment misPedidosFragment);

    void inject(HeaderSesionIniciada headerSesionIniciada);

    void inject(BuzonActivity buzonActivity);

    void inject(BuzonLatamActivity buzonLatamActivity);

    void inject(PaseAnualFragment paseAnualFragment);

    void inject(MisTarjetasFragment misTarjetasFragment);

    void inject(CineCashFragment cineCashFragment);

    void inject(PeliculasFragments peliculasFragments);

    void inject(TaxInvoicingFragment taxInvoicingFragment);

    void inject(SugerenciaComboLunesFragment sugerenciaComboLunesFragment);

    void inject(ClubCinepolisTransactionsFragment clubCinepolisTransactionsFragment);

    void inject(ClubCinepolisTarjetaFragment clubCinepolisTarjetaFragment);

    void inject(MyPurchasesFragment myPurchasesFragment);

    void inject(MyNotificationFragment myNotificationFragment);

    void inject(InfoQAFragment infoQAFragment);

    void inject(PaymentMethodFragment paymentMethodFragment);

    void inject(CreditCardSpreedlyFragment creditCardSpreedlyFragment);

    void inject(CompraFinalizadaFragment compraFinalizadaFragment);

    // Each registration step fragment has its own overload; injecting the parent registration
    // fragment does not fill the step fragments' fields.
    void inject(ClubCinepolisRegistroFragment clubCinepolisRegistroFragment);

    void inject(ClubCinepolisRegistroStepOneFragment clubCinepolisRegistroStepOneFragment);

    void inject(ClubCinepolisRegistroStepTwoFragment clubCinepolisRegistroStepTwoFragment);

    void inject(ClubCinepolisRegistroStepThreeFragment clubCinepolisRegistroStepThreeFragment);

    void inject(ClubCinepolisInicioSesionFragment clubCinepolisInicioSesionFragment);

    void inject(ClubCinepolisValidatePhoneFragment clubCinepolisValidatePhoneFragment);

    void inject(ClubCinepolisRecuperarContrasenaFragment clubCinepolisRecuperarContrasenaFragment);

    void inject(HelpActivity helpActivity);

    void inject(PersonalDataActivity personalDataActivity);

    void inject(ClubCinepolisMiPerfilFragment clubCinepolisMiPerfilFragment);

    void inject(VinculacionActivity vinculacionActivity);

    void inject(MisBoletosActivity misBoletosActivity);

    void inject(WebviewPurchaseFragment webviewPurchaseFragment);

    // These two overloads show that plain classes, not only activities and fragments, can receive
    // members injection this way.
    void inject(DialogSearchMovie dialogSearchMovie);

    void inject(SearchMoviesAdapter searchMoviesAdapter);

    void inject(SynopsisFragment synopsisFragment);
}
