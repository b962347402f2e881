/*
 * Plain holder for four int fields named type, totalDial, isShow and showDial, with a debug
 * toString.
 */
package device.data;

public final class BribeVia {

    public int isShow;
    public int showDial;
    public int totalDial;
    public int type;


    @Override
    public final String toString() {
        return "BribeVia{type=" + this.type + ", totalDial=" + this.totalDial + ", isShow=" + this.isShow + ", showDial=" + this.showDial + '}';
    }
}
