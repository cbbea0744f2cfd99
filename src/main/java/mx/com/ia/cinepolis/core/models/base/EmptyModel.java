package mx.com.ia.cinepolis.core.models.base;

/**
 * Presentation model for presenters that keep no state of their own.
 */
public class EmptyModel extends BaseBean {
}
