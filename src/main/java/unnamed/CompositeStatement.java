/*
 * Statement that runs its list of expressions in order against one EvalContext and EventBridge,
 * and always yields an EvalResult holding null. Before each expression that carries a key path is
 * evaluated, that path is put into the context's variables with a null value. Equality and hashing
 * rest on the operations list.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeStatement extends AbstractTask {
    public final ArrayList operations;

    public CompositeStatement(ArrayList operations) {
        this.operations = operations;
    }

    @Override
    public final EvalResult doExecute(EvalContext evalContext, EventBridge eventBridge) {
        ArrayList arrayList = this.operations;
        // The size is read once, so expressions added to the list during evaluation are not run in
        // this pass.
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Expression expression = (Expression) arrayList.get(i);
            i++;
            StringKeyResolver resolver;
            // Only a StringKeyResolver, or a KeyResolverWrapper holding one, declares a key; any
            // other expression is evaluated with no declaration.
            if (expression instanceof StringKeyResolver) {
                resolver = (StringKeyResolver) expression;
            } else if (expression instanceof KeyResolverWrapper) {
                resolver = ((KeyResolverWrapper) expression).resolver;
            } else {
                resolver = null;
            }
            // Declares the resolver's key before the operation runs.
            if (resolver != null) {
                List listAsList = Arrays.asList(new String[]{resolver.path});
                if (listAsList != null) {
                    for (String key : (List<String>) listAsList) {
                        evalContext.variables.put(key, null);
                    }
                }
            }
            expression.evaluate(evalContext, eventBridge);
        }
        return new EvalResult(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast assumes super.equals returns true only for another CompositeStatement.
        if (super.equals(obj)) {
            return this.operations.equals(((CompositeStatement) obj).operations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in the class hash times 31 alongside the operations list's hash.
        return this.operations.hashCode() + (CompositeStatement.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringUtils2.wrap(new StringBuilder().append(StringFog.decrypt("", "")).append(TextUtils.join(StringFog.decrypt("", ""), this.operations)), "", "");
    }
}
