/*
 * Gives Butter Knife its binding for Activity_Reg: bind creates an Activity_Reg_ViewBinding, whose
 * constructor does all the lookups and sets up the listeners.
 */
package com.caldara.sytania.my.reg_findpwd;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Activity_Reg_ViewBinder implements ViewBinder<Activity_Reg> {
  @Override public Unbinder bind(Finder finder, Activity_Reg target, Object source) {
    return new Activity_Reg_ViewBinding<>(target, finder, source);
  }
}
