package io.appflate.droidmvp;

/**
 * Stand-in for droidmvp's DroidMVPView: the marker interface of every MVP view (activity or
 * fragment) that a DroidMVPPresenter drives.
 */
public interface DroidMVPView {
}
