/*
 * Binds the six views of a ticket row: the constructor looks up each view by id in the given root
 * view and stores it on the holder, and unbind later clears those fields. If a required view is
 * missing or has the wrong type, the lookup throws, and the quoted field name appears in the
 * error.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is set to null on unbind, which marks the bindings as
   * cleared.
   */
  private MisBoletosAdapter.ViewHolder target;

  public MisBoletosAdapter$ViewHolder_ViewBinding(MisBoletosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'coverImageView'", ImageView.class);
    target.movieTitleTexView = Utils.findRequiredViewAsType(source, R.id.movie_title_textview, "field 'movieTitleTexView'", TextView.class);
    target.complexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name_textview, "field 'complexNameTextView'", TextView.class);
    target.confirmationCodeTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_code_textview, "field 'confirmationCodeTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.tvDateTimeMovie = Utils.findRequiredViewAsType(source, R.id.time_movie, "field 'tvDateTimeMovie'", TextView.class);
  }

  @Override
  public void unbind() {
    MisBoletosAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.movieTitleTexView = null;
    target.complexNameTextView = null;
    target.confirmationCodeTextView = null;
    target.dateTextView = null;
    target.tvDateTimeMovie = null;
  }
}
