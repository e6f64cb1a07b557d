/*
 * Opens ProgressBarApp on a new stage and, through FxTeste, fires its plus button three times and
 * its minus button once. It checks that both the bar and the indicator move in steps of 0.1, first
 * to 0.3 and then to 0.2.
 */
package util.progressBar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ProgressIndicator;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import util.FxTeste;

class ProgressBarControllerTest {

    @Test
    void maisEMenosMovemABarraEOIndicador() throws Exception {
        Scene tela = FxTeste.naFx(() -> {
            Stage s = new Stage();
            new ProgressBarApp().start(s);
            return s.getScene();
        });
        ProgressIndicator barra = (ProgressIndicator) tela.lookup("#pbQuantity");
        ProgressIndicator indicador = (ProgressIndicator) tela.lookup("#piQuantity");
        Button mais = (Button) tela.lookup("#btnPlus");
        Button menos = (Button) tela.lookup("#btnMinus");
        FxTeste.rodar(() -> {
            mais.fire();
            mais.fire();
            mais.fire();
        });
        // Compared with a tolerance because three double steps of 0.1 need not add up to exactly
        // 0.3.
        assertEquals(0.3, barra.getProgress(), 1e-9);
        assertEquals(0.3, indicador.getProgress(), 1e-9);
        FxTeste.rodar(menos::fire);
        assertEquals(0.2, barra.getProgress(), 1e-9);
        assertEquals(0.2, indicador.getProgress(), 1e-9);
        // Closes the stage this test opened, so it does not stay among the open windows.
        FxTeste.fechaJanelas();
    }
}
