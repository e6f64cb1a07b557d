/*
 * Tests the text-file importers that read from Parametros.path_imports. escreve writes a file made
 * of a header line followed by the given rows. carrega runs the mesa, tecla and usuario importers
 * through FxTeste.rodar, so their alerts are answered and returned. One test deletes the files
 * after a first import and expects each importer to warn and keep its stored rows. Another loads
 * subgroups whose two id fields join into the same text. The last checks how pegaData formats a
 * file's modification time.
 */
package service.txtFiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import DAO.ParameterDAO.MesasDAO2;
import DAO.ParameterDAO.TeclaDAO;
import DAO.ParameterDAO.UsuariosDAO;
import DAO.ProductsDAO.SubGrupoDAO;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.util.List;
import java.util.stream.Collectors;

import model.products.SubGrupo;

import org.junit.jupiter.api.Test;

import service.Parametros;

import util.FxTeste;

/**
 * The importers that replace or add to a table, on files that are missing or close to the rows
 * already stored.
 */
class RecebeArquivosTest {

    static void escreve(String arquivo, String linhas) throws IOException {
        Files.createDirectories(Paths.get(Parametros.path_imports()));
        // The first line is always the header, so data rows start on the second line.
        Files.write(Paths.get(Parametros.path_imports(), arquivo), ("cabecalho\n" + linhas).getBytes());
    }

    /** Imports mesas, teclas and usuarios, and returns the alerts they show. */
    static List<String> carrega() throws Exception {
        return FxTeste.rodar(() -> {
            try {
                // The IOException is wrapped because a Runnable cannot throw it. rodar then
                // rethrows the failure through its future.
                RecebeMesa.carregaMesa();
                RecebeTecla.carregaTecla();
                RecebeUsuarios.carregaUsuarios();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Test
    void arquivoFaltandoAvisaEMantemOsRegistros() throws Exception {
        escreve("mesas.txt", "M1;MESA 1;1;1\n");
        escreve("teclado.txt", "K1;OBS;1\n");
        escreve("atendentes.txt", "1;JOAO;JOAO;123\n");
        // With all three files present, the import shows no alert and stores one row in each
        // table.
        assertEquals(List.of(), carrega());
        for (String arquivo : List.of("mesas.txt", "teclado.txt", "atendentes.txt")) {
            Files.delete(Paths.get(Parametros.path_imports(), arquivo));
        }

        // Each missing file gives one alert, three in all.
        assertEquals(3, carrega().size());

        // a code that isn't there leaves the DAO usable
        assertNull(MesasDAO2.getInstance().getByCodigo("M9"));
        assertEquals(1, MesasDAO2.getInstance().listar().size());
        assertEquals(1, TeclaDAO.getInstance().listar().size());
        assertEquals(1, UsuariosDAO.getInstance().listar().size());
    }

    @Test
    void subGrupoNovoEntraMesmoComIdsQueJuntosRepetemOutro() throws Exception {
        for (SubGrupo s : SubGrupoDAO.getInstance().listar()) {
            SubGrupoDAO.getInstance().remover(s);
        }
        escreve("subgrupos.txt", "1;23;SUCOS\n");
        RecebeSubGrupos.carregaSubGrupo();
        // The first run stored subgroup 1/23. This file adds 12/3, whose ids joined also read 123,
        // and it must still be stored as a second row.
        escreve("subgrupos.txt", "1;23;SUCOS\n12;3;VINHOS\n");

        RecebeSubGrupos.carregaSubGrupo();

        assertEquals(List.of("SUCOS", "VINHOS"), SubGrupoDAO.getInstance().listar().stream()
                .map(SubGrupo::getDescricao).sorted().collect(Collectors.toList()));
    }

    /** How pegaData formats the time of the file in the import folder. */
    static String dataDe(String arquivo) {
        // Formats with the default date-time style and locale, which is the text the test expects
        // pegaData to return.
        return DateFormat.getDateTimeInstance().format(new File(Parametros.path_imports(), arquivo).lastModified());
    }

    @Test
    void dataDoArquivoLidaNaPastaDeImportacao() throws Exception {
        // Empty content still writes the header line, so both files exist with a fresh
        // modification time.
        escreve("adicionais.txt", "");
        escreve("acompanhamentos.txt", "");

        assertEquals(dataDe("adicionais.txt"), RecebeAdicionais.pegaData());
        assertEquals(dataDe("acompanhamentos.txt"), RecebeAcompanhamentos.pegaData());
    }
}
