package at.jku.isse.designspace.scenario.debug;

import at.jku.isse.designspace.core.model.Folder;
import at.jku.isse.designspace.core.model.Instance;
import at.jku.isse.designspace.core.model.InstanceType;
import at.jku.isse.designspace.core.model.LanguageWorkspace;
import at.jku.isse.designspace.core.model.ProjectWorkspace;
import at.jku.isse.designspace.core.model.Workspace;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DebugModelsTest {

    static Instance only(Workspace ws, InstanceType type) {
        return Folder.ROOT.getInstances(ws).stream().filter(i -> i.getInstanceType() == type).findAny().orElse(null);
    }

    /** S8: once ready, the debug model's commits and auto-updates have reached the right workspaces. */
    @Test
    void debugModelPropagatesOnReady() {
        DebugModels.main(new String[] {"--grpc.port=0"});

        LanguageWorkspace wsL = LanguageWorkspace.GET("wsL");
        InstanceType typeA = wsL.getInstanceType("/InstanceTypeA");
        InstanceType typeB = wsL.getInstanceType("/InstanceTypeB");
        ProjectWorkspace wsP = ProjectWorkspace.GET("/wsP");
        ProjectWorkspace wsAB = ProjectWorkspace.GET("/wsP/wsAB");
        ProjectWorkspace wsA = ProjectWorkspace.GET("/wsP/wsAB/wsA");

        // wsA committed to wsAB; wsAB's later values reached the auto-updating wsA
        Instance b = only(wsA, typeB), a = only(wsA, typeA);
        assertEquals("newestValue", b.getString(typeB.getPropertyType("Property2")));
        assertEquals("newestValue", only(wsAB, typeB).getString(typeB.getPropertyType("Property2")));
        // the opposites set in wsA hold on both sides
        assertEquals(b, a.getInstance(typeA.getPropertyType("in")));
        assertEquals(a, b.getInstance(typeB.getPropertyType("out")));
        assertTrue(b.getInstances(typeB.getPropertyType("outlist")).contains(a));
        // wsAB never committed, so wsP has none of it
        assertNull(only(wsP, typeB));
    }
}
