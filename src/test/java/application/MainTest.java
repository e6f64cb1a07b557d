/*
 * Starts Main on a new Stage through FxTeste.naFx, between two calls to FxTeste.fechaJanelas, and
 * expects FxTeste.janelas to report one window whose scene holds the login screen's user field and
 * enter button.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import util.FxTeste;

class MainTest {

    @Test
    void abreATelaDeLogin() throws Exception {
        FxTeste.fechaJanelas();
        FxTeste.naFx(() -> {
            new Main().start(new Stage());
            return null;
        });
        List<Stage> janelas = FxTeste.janelas();
        assertEquals(1, janelas.size());
        assertNotNull(janelas.get(0).getScene().lookup("#txtUsuarioLogin"));
        assertNotNull(janelas.get(0).getScene().lookup("#btnEntrarLogin"));
        FxTeste.fechaJanelas();
    }
}
