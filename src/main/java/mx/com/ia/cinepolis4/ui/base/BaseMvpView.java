package mx.com.ia.cinepolis4.ui.base;

/**
 * The app's name for the base of the MVP views; it is the core one (views reach resources through
 * getContext).
 */
public interface BaseMvpView extends mx.com.ia.cinepolis.core.ui.base.BaseMvpView {
}
