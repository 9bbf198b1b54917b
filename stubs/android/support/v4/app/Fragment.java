// Stand-in for the support library's Fragment (android.support.v4.app.Fragment), on the framework
// android.app.Fragment. The framework callbacks are handed on to the obfuscated names the code
// overrides; overriding either name works, and each callback runs once.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** The arguments, as set by e(Bundle) or setArguments. */
    public Bundle r;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        r = args;
    }

    /** setArguments */
    public void e(Bundle args) {
        setArguments(args);
    }

    /** getActivity */
    public final Activity g() {
        return getActivity();
    }

    /** getResources */
    public final Resources h() {
        return getResources();
    }

    /** setHasOptionsMenu(true) */
    public final void k() {
        setHasOptionsMenu(true);
    }

    /** startActivityForResult */
    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** getLayoutInflater(Bundle) of the support fragment */
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    /** onAttach */
    public void a(Activity activity) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    /** onActivityCreated */
    public void c(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        a(requestCode, resultCode, data);
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        a(menu, inflater);
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        o();
    }

    /** onResume */
    public void o() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        e();
    }

    /** onDestroy */
    public void e() {
    }
}
