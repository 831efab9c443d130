/*
 * Builds a "/"-prefixed suffix. Type 1 appends the number, giving "/2" for 2; other types map 1,
 * 2, 3 to a, b, c, and anything else to 1.
 */
package app.billing;

public class SuffixUtils {
    public static String buildSuffix(int suffix, int type) {
        String ext="";
        if(type==1){
            ext += suffix;
        }else if(suffix==3){
            ext = "c";
        }else if(suffix==2){
            ext = "b";
        }else if(suffix==1){
            ext = "a";
        }else{
            ext = "1";
        }

        return "/" + ext;
    }


}
