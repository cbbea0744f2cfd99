/*
 * Dagger factory held as a single enum instance, whose get builds a new interactor on every call,
 * so instances are not shared.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import dagger.internal.Factory;

public enum GetMisBoletosDetailInteractor_Factory implements Factory<GetMisBoletosDetailInteractor> {
  INSTANCE;

  @Override
  public GetMisBoletosDetailInteractor get() {
    return new GetMisBoletosDetailInteractor();
  }

  public static Factory<GetMisBoletosDetailInteractor> create() {
    return INSTANCE;
  }
}
