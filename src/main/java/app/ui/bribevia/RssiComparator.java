/*
 * Orders ScanLeDevice objects from strongest to weakest RSSI.
 */
package app.ui.bribevia;

import com.fentevia.funkeep.bean.ScanLeDevice;

import java.util.Comparator;

public final class RssiComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // compare(-40, -70) gives -70 - (-40) = -30, so -40 sorts first.
        if(o1 instanceof ScanLeDevice && o2 instanceof ScanLeDevice){
            ScanLeDevice rssi1 = (ScanLeDevice)o1;
            ScanLeDevice rssi2 = (ScanLeDevice)o2;
            //由大到小
            return rssi2.getRssi() - rssi1.getRssi();
        }else{
            // Any other type, including null, is rejected.
            throw new ClassCastException();
        }
    }
}
