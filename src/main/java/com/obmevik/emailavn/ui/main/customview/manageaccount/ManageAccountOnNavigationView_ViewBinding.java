/*
 * Wires ManageAccountOnNavigationView's views by id: the constructor fills its recycler, container
 * and add-account fields and attaches a click listener to the add-account view, and unbind undoes
 * all of it.
 */
package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.emailonline.officemail.amoemail.R;

import unnamed.BindingClickListener;
import unnamed.ViewFinder;

public class ManageAccountOnNavigationView_ViewBinding implements Unbinder {
  public ManageAccountOnNavigationView target;

  public View addAccountView;

  public ManageAccountOnNavigationView_ViewBinding(ManageAccountOnNavigationView target,
      View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rlContainer'", R.id.rl_container), R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // One lookup serves as both the btnAddAccount field and the onViewClicked click target.
    View view = ViewFinder.findRequiredView(source, "field 'btnAddAccount' and method 'onViewClicked'", R.id.btn_add_account);
    target.btnAddAccount = ViewFinder.castView(view, R.id.btn_add_account, "field 'btnAddAccount'", TextView.class);
    // Kept so that unbind can still remove the click listener after target is cleared.
    this.addAccountView = view;
    view.setOnClickListener(new BindingClickListener(target, 3));
  }

  @Override
  public final void unbind() {
    // A second call throws, because target is null after the first.
    ManageAccountOnNavigationView localVar = this.target;
    if (localVar == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      localVar.recyclerView = null;
      localVar.rlContainer = null;
      localVar.btnAddAccount = null;

      // Removing the listener keeps the button from holding on to the old target.
      addAccountView.setOnClickListener(null);
      this.addAccountView = null;
    }
  }
}
