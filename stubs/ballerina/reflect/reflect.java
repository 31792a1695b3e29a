// Stand-in for the Ballerina standard library's reflect module: annotations kept on a service's
// type under "<module id>:<annotation name>".
package ballerina.reflect;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class reflect {

    public static Object getServiceAnnotations(Strand strand, ObjectValue service, boolean serviceIsSet,
            String annotName, boolean annotNameIsSet, Object moduleName, boolean moduleNameIsSet) {
        return lookup(((BObjectType) service.getType()).annotations, annotName, moduleName);
    }

    public static Object getResourceAnnotations(Strand strand, ObjectValue service, boolean serviceIsSet,
            String resourceName, boolean resourceNameIsSet, String annotName, boolean annotNameIsSet,
            Object moduleName, boolean moduleNameIsSet) {
        return lookup(((BObjectType) service.getType()).functionAnnotations.get(resourceName), annotName, moduleName);
    }

    private static Object lookup(MapValue annotations, String annotName, Object moduleName) {
        if (annotations == null) {
            return null;
        }
        return annotations.get(moduleName == null ? annotName : moduleName + ":" + annotName);
    }
}
