package com.iammert.library.ui.multisearchviewlib;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public class DataBinderMapperImpl extends DataBinderMapper {
  public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int id) { return null; }
  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] v, int id) { return null; }
  public int getLayoutId(String tag) { return 0; }
  public String convertBrIdToString(int id) { return null; }
}
