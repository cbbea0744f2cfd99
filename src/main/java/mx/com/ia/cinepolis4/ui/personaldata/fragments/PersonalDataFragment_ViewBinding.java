/*
 * Binds the personal-data screen's text views and its edit button to the fields and handler of the
 * fragment passed in, and undoes that binding. The constructor finds each view in the source
 * hierarchy and assigns it, failing on any view that is absent or of another type. unbind clears
 * those fields and detaches the click listener, and can run only once per binding object.
 */
package mx.com.ia.cinepolis4.ui.personaldata.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class PersonalDataFragment_ViewBinding implements Unbinder {
  private PersonalDataFragment target;

  /**
   * Kept so that unbind can detach the edit button's listener after the fields are cleared.
   */
  private View view2131230941;

  public PersonalDataFragment_ViewBinding(final PersonalDataFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_given_name_user, "field 'tvName'", TextView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name_user, "field 'tvFamilyName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email_user, "field 'tvEmail'", TextView.class);
    target.tvGenero = Utils.findRequiredViewAsType(source, R.id.tv_genero_user, "field 'tvGenero'", TextView.class);
    target.tvFechaNacimiento = Utils.findRequiredViewAsType(source, R.id.tv_fecha_nacimiento_user, "field 'tvFechaNacimiento'", TextView.class);
    target.tvCodigoPostal = Utils.findRequiredViewAsType(source, R.id.tv_cp_user, "field 'tvCodigoPostal'", TextView.class);
    target.tvCityRegion = Utils.findRequiredViewAsType(source, R.id.tv_city_region_cp, "field 'tvCityRegion'", TextView.class);
    target.tvErrorCP = Utils.findRequiredViewAsType(source, R.id.tv_error_cp, "field 'tvErrorCP'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_user, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onEditDataUser'");
    view2131230941 = view;
    // The debouncing listener drops a click that comes too soon after one already handled, so a
    // quick double tap calls onEditDataUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDataUser();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataFragment target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFamilyName = null;
    target.tvEmail = null;
    target.tvGenero = null;
    target.tvFechaNacimiento = null;
    target.tvCodigoPostal = null;
    target.tvCityRegion = null;
    target.tvErrorCP = null;
    target.tvPhone = null;

    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
