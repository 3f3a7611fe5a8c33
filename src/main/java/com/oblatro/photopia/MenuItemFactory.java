package com.oblatro.photopia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.oblatro.photopia.databinding.ItemMenuPopBinding;
import com.oblatro.photopia.entity.MenuEntity;

/**
 * One chip of the function menu: the function's icon and name.
 */
public class MenuItemFactory {

    public static View create(Context context, MenuEntity menu) {
        // Inflated with no parent, so the chip takes its layout params from the container it is
        // added to.
        ItemMenuPopBinding binding = ItemMenuPopBinding.inflate(LayoutInflater.from(context));
        binding.ivIcon.setImageResource(menu.getIcon());
        binding.tvMenu.setText(menu.getName());
        return binding.getRoot();
    }
}
