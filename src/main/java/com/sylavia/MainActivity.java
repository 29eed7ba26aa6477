/*
 * Builds both tab fragments once in onCreate and adds them to main_container in one transaction,
 * with the me tab hidden. Tabs are switched by showing one fragment and hiding the other, so
 * neither is destroyed and each keeps its views and loaded data while hidden.
 */
package com.sylavia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sylavia.homepage.fragment.HomeFragment;
import com.sylavia.homepage.fragment.MeFragment;

/**
 * The home tab and the "me" tab, switched by the bottom bar.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Fragment homeFragment;
    private Fragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
        homeFragment = new HomeFragment();
        meFragment = new MeFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, meFragment)
                .hide(meFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than tab_home selects the me tab; onCreate gives this listener
        // only to tab_home and tab_me.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (v.getId() == R.id.tab_home) {
            transaction.show(homeFragment).hide(meFragment);
        } else {
            transaction.show(meFragment).hide(homeFragment);
        }
        transaction.commit();
    }
}
