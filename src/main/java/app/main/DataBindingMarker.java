/*
 * Empty class carrying the BindingBuildInfo annotation, with only a no-argument constructor.
 */
package app.main;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {

    public DataBindingMarker() {
    }
}
