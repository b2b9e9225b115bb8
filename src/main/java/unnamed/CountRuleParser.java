/*
 * Parses the rule's COUNT value into textBuilder.count over the full int range; a negative count
 * such as -3 is logged and forced to 1, 0 is kept, and 4 is always returned.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

//COUNT=
public final class CountRuleParser extends RuleParser {
    @Override
    public final int parseCount(String ruleCache, TextBuilder textBuilder) {
        textBuilder.count = RuleParser.getValue(ruleCache,Integer.MIN_VALUE,Integer.MAX_VALUE,true);
        if(textBuilder.count<0){
            HashMap cache = TextBuilder.cache;
            Log.d("EventRecur", "Invalid Count. Forcing COUNT to 1 from ".concat(ruleCache));
            textBuilder.count=1;//错误就默认1
        }
        return 4;
    }
}
